/*
 * Feeds ValueAnimator frames to a DownProgressView; the animated value is cast to Integer before
 * it is stored in mProgress, and each frame invalidates the view.
 */
package app.listen.listener;

import android.animation.ValueAnimator;

import com.pelsavo.novel.customview.book.listen.DownProgressView;

public class DownProgressAnimListener implements ValueAnimator.AnimatorUpdateListener {

    private final DownProgressView downProgressView;

    public DownProgressAnimListener(DownProgressView view) {
        this.downProgressView = view;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        //更新当前值进度
        downProgressView.mProgress = (Integer) animation.getAnimatedValue();
        //重绘
        downProgressView.invalidate();
    }
}
