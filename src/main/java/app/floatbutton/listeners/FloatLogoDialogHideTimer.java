/*
 * Count-down timer that shrinks the logo toward the side stored in mHintLocation when it runs out.
 * This happens only if the logo dialog is collapsed and not being dragged, and goes through the
 * callback if one is set.
 */
package app.floatbutton.listeners;

import android.os.CountDownTimer;

import com.pelsavo.novel.customview.floatbutton.BaseFloatLogoDialog;

public class FloatLogoDialogHideTimer extends CountDownTimer {

    public final BaseFloatLogoDialog floatDialog;

    public FloatLogoDialogHideTimer(BaseFloatLogoDialog floatDialog, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.floatDialog = floatDialog;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // An expanded dialog cancels the timer at the first tick; the expanded check in onFinish
        // covers an expansion that happens after the last tick.
        if (floatDialog.isExpanded && floatDialog.mHideTimer != null) {
            floatDialog.mHideTimer.cancel();
        }
    }

    @Override
    public void onFinish() {
        if (floatDialog.isExpanded) {
            floatDialog.mHideTimer.cancel();
        } else {//当前是收缩状态
            if (!floatDialog.isDrag) {
                // mHintLocation 0 shrinks the logo to the left; any other value shrinks it to the
                // right.
                if (floatDialog.mHintLocation == 0) {
                    if (floatDialog.mGetViewCallback == null) {
                        floatDialog.shrinkLeftLogoView(floatDialog.logoView);
                    } else {
                        floatDialog.mGetViewCallback.shrinkLeftLogoView(floatDialog.logoView);
                    }
                } else {
                    if (floatDialog.mGetViewCallback == null) {
                        floatDialog.shrinkRightLogoView(floatDialog.logoView);
                    } else {
                        floatDialog.mGetViewCallback.shrinkRightLogoView(floatDialog.logoView);
                    }
                }
            }
        }
    }
}
