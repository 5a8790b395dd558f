/*
 * Animation update listener that, on each frame, rebuilds the drag view's layout params from the
 * animated value while keeping the view's current top.
 */
package app.view.listener;

import android.animation.ValueAnimator;
import android.view.View;

import com.pelsavo.novel.customview.common.SonnyJackDragView;

public class SonnyJackDragAnimListener implements ValueAnimator.AnimatorUpdateListener {

    public final SonnyJackDragView sonnyJackDragView;

    public SonnyJackDragAnimListener(SonnyJackDragView view) {
        this.sonnyJackDragView = view;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The animator must produce Integer values, for example from ValueAnimator.ofInt; float
        // values would throw ClassCastException here.
        int value = (Integer) animation.getAnimatedValue();
        View dragView = sonnyJackDragView.getDragView();
        dragView.setLayoutParams(sonnyJackDragView.createLayoutParams(value, sonnyJackDragView.getDragView().getTop(), 0, 0));
    }
}
