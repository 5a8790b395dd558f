/*
 * Finishes a logo dialog's snap animation in the same order as the plain dialog's listener: clamp
 * the window x, apply it, clear isDrag, reset the logo offset through the callback or the dialog,
 * then restart the hide timer. Here the clamp uses fixed values instead of a margin, and end and
 * cancel treat the left side differently.
 */
package app.floatbutton.listeners;

import android.animation.Animator;

import com.pelsavo.novel.customview.floatbutton.BaseFloatLogoDialog;
import com.pelsavo.novel.pagereader.utils.ScreenUtils;

public class FloatLogoDialogAnimatorListener implements Animator.AnimatorListener {
    public final BaseFloatLogoDialog floatDialog;

    public FloatLogoDialogAnimatorListener(BaseFloatLogoDialog floatDialog) {
        this.floatDialog = floatDialog;
    }

    @Override
    public void onAnimationStart(Animator animation) {
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // Width 1080 with dpToPx(50) giving 150 at density 3: x -10 becomes 0 and x 1200 becomes
        // 930.
        if (floatDialog.wmParams.x < 0) {
            floatDialog.wmParams.x = 0;
        } else if (Math.abs(floatDialog.wmParams.x) > floatDialog.mScreenWidth) {
            floatDialog.wmParams.x = floatDialog.mScreenWidth - ScreenUtils.dpToPx(50);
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
    public void onAnimationCancel(Animator animation) {
        // On cancel a negative x snaps to dpToPx(50) rather than to 0 as on end, so the same
        // overshoot lands further right.
        if (floatDialog.wmParams.x < 0) {
            floatDialog.wmParams.x = ScreenUtils.dpToPx(50);
        } else if (Math.abs(floatDialog.wmParams.x) > floatDialog.mScreenWidth) {
            floatDialog.wmParams.x = floatDialog.mScreenWidth - ScreenUtils.dpToPx(50);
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
