/*
 * Relays each frame of the float logo's snap animation to the dialog. It stores the animated value
 * in mResetLocationValue, then posts updatePositionRunnable to mHandler, so the position change
 * runs on that handler's thread.
 */
package app.floatbutton.listeners;

import android.animation.ValueAnimator;

import com.pelsavo.novel.customview.floatbutton.BaseFloatLogoDialog;

/**
 * The animator must produce Integer values, or the cast throws ClassCastException.
 */
public class FloatLogoDialogAnimatorUpdater implements ValueAnimator.AnimatorUpdateListener {

    public final BaseFloatLogoDialog floatDialog;

    public FloatLogoDialogAnimatorUpdater(BaseFloatLogoDialog floatDialog) {
        this.floatDialog = floatDialog;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        floatDialog.mResetLocationValue = (int) animation.getAnimatedValue();
        // 在更新回调中调用更新UI的方法，来更新view的位置
        floatDialog.mHandler.post(floatDialog.updatePositionRunnable);
    }
}
