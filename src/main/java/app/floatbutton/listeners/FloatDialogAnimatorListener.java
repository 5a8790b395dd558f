/*
 * Finishes a float dialog's snap animation. Whether the animator ends or is cancelled, both
 * callbacks pull the window x back on screen, apply the position, clear the drag flag, reset the
 * logo offset and restart the hide timer. All of this state lives on the shared BaseFloatDialog,
 * so isDrag being false here is what lets the hide timer's finish shrink the logo.
 */
package app.floatbutton.listeners;

import android.animation.Animator;

import com.pelsavo.novel.customview.floatbutton.BaseFloatDialog;

public class FloatDialogAnimatorListener implements Animator.AnimatorListener {
    public final BaseFloatDialog floatDialog;

    public FloatDialogAnimatorListener(BaseFloatDialog floatDialog) {
        this.floatDialog = floatDialog;
    }

    @Override
    public void onAnimationStart(Animator animation) {
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // Only the two out-of-range sides are clamped. With width 1080 and margin 20, x -15
        // becomes 20 and x 1100 becomes 1060, while x 500 stays as it is.
        if (floatDialog.wmParams.x < 0) {
            floatDialog.wmParams.x = floatDialog.floatMargin;
        } else if (Math.abs(floatDialog.wmParams.x) > floatDialog.mScreenWidth) {
            floatDialog.wmParams.x = floatDialog.mScreenWidth - floatDialog.floatMargin;
        }
        floatDialog.updateViewPosition();//真正修改位置
        floatDialog.isDrag = false;
        // A registered callback takes over the offset reset from the dialog's own method.
        if (floatDialog.mGetViewCallback == null) {
            floatDialog.dragLogoViewOffset(floatDialog.logoView, false, true, 0);
        } else {
            floatDialog.mGetViewCallback.dragingLogoViewOffset(floatDialog.logoView, false, true, 0);
        }
        floatDialog.mHideTimer.start();
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        // Cancel runs the same steps as end, so a cut-short animation still leaves the dialog in
        // place with the hide timer running.
        if (floatDialog.wmParams.x < 0) {
            floatDialog.wmParams.x = floatDialog.floatMargin;
        } else if (Math.abs(floatDialog.wmParams.x) > floatDialog.mScreenWidth) {
            floatDialog.wmParams.x = floatDialog.mScreenWidth - floatDialog.floatMargin;
        }
        floatDialog.updateViewPosition();//真正修改位置
        floatDialog.isDrag = false;
        if (floatDialog.mGetViewCallback == null) {
            floatDialog.dragLogoViewOffset(floatDialog.logoView, false, true, 0);
        } else {
            floatDialog.mGetViewCallback.dragingLogoViewOffset(floatDialog.logoView, false, true, 0);
        }
        floatDialog.mHideTimer.start();
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
    }
}
