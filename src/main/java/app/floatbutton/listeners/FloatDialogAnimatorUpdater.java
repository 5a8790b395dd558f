/*
 * Drives the snap animation frame by frame: each update stores the animated value on the dialog
 * and posts the dialog's position runnable to its handler.
 */
package app.floatbutton.listeners;

import android.animation.ValueAnimator;

import com.pelsavo.novel.customview.floatbutton.BaseFloatDialog;

public class FloatDialogAnimatorUpdater implements ValueAnimator.AnimatorUpdateListener {

    public final BaseFloatDialog floatDialog;

    public FloatDialogAnimatorUpdater(BaseFloatDialog floatDialog) {
        this.floatDialog = floatDialog;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The unboxing cast needs an animator built with int values; a float animator would throw
        // ClassCastException here.
        floatDialog.mResetLocationValue = (int) animation.getAnimatedValue();
        // 在更新回调中调用更新UI的方法，来更新view的位置
        floatDialog.mHandler.post(floatDialog.updatePositionRunnable);
    }
}
