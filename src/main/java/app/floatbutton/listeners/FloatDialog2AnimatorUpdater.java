package app.floatbutton.listeners;

import android.animation.ValueAnimator;

import com.pelsavo.novel.customview.floatbutton.BaseFloatDialog2;

/**
 * The animator must produce Integer values, or the cast throws ClassCastException.
 */
public class FloatDialog2AnimatorUpdater implements ValueAnimator.AnimatorUpdateListener {

    public final BaseFloatDialog2 floatDialog;

    public FloatDialog2AnimatorUpdater(BaseFloatDialog2 floatDialog) {
        this.floatDialog = floatDialog;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        floatDialog.mResetLocationValue = (int) animation.getAnimatedValue();
        // 在更新回调中调用更新UI的方法，来更新view的位置
        floatDialog.mHandler.post(floatDialog.updatePositionRunnable);
    }
}
