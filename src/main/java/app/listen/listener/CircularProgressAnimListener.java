/*
 * Drives a CircularProgressView from a ValueAnimator by copying each frame's animated Integer into
 * mProgress and asking the view to redraw.
 */
package app.listen.listener;

import android.animation.ValueAnimator;

import com.pelsavo.novel.customview.book.listen.CircularProgressView;

public class CircularProgressAnimListener implements ValueAnimator.AnimatorUpdateListener {

    private final CircularProgressView circularProgressView;

    public CircularProgressAnimListener(CircularProgressView view) {
        this.circularProgressView = view;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        //更新当前值进度
        circularProgressView.mProgress = (Integer) animation.getAnimatedValue();
        //重绘
        circularProgressView.invalidate();
    }
}
