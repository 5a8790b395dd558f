/*
 * Count-down timer that shrinks the float dialog's logo to the left when the countdown ends,
 * unless the dialog is expanded or being dragged.
 */
package app.floatbutton.listeners;

import android.os.CountDownTimer;

import com.pelsavo.novel.customview.floatbutton.BaseFloatDialog;

public class FloatDialogHideTimer extends CountDownTimer {

    public final BaseFloatDialog floatDialog;

    public FloatDialogHideTimer(BaseFloatDialog floatDialog, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.floatDialog = floatDialog;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // While the dialog is expanded, the timer cancels itself on the first tick, so onFinish
        // does not run and the logo stays as it is.
        if (floatDialog.isExpanded && floatDialog.mHideTimer != null) {
            floatDialog.mHideTimer.cancel();
        }
    }

    @Override
    public void onFinish() {
        if (floatDialog.isExpanded && floatDialog.mHideTimer != null) {
            floatDialog.mHideTimer.cancel();
        } else {
            if (!floatDialog.isDrag) {
                if (floatDialog.mGetViewCallback == null) {
                    floatDialog.shrinkLeftLogoView(floatDialog.logoView);
                } else {
                    floatDialog.mGetViewCallback.shrinkLeftLogoView(floatDialog.logoView);
                }
            }
        }
    }
}
