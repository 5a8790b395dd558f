/*
 * Cleans up after the fly animation. When the animator ends, it removes the flying copy from the
 * container and then passes the end event to the optional FlyEndCallback. Start, cancel and repeat
 * are ignored, but a cancelled animator still reports end, so cleanup happens then too.
 */
package app.velsabex;

import android.animation.Animator;
import android.view.ViewGroup;
import android.widget.ImageView;

/**
 * 飞行结束监听
 */
public final class FlyEndListener implements Animator.AnimatorListener {

    public final ViewGroup container;
    public final ImageView flyView;
    public final FlyAnimator.FlyEndCallback listener;

    public FlyEndListener(ViewGroup container, ImageView flyView, FlyAnimator.FlyEndCallback listener) {
        this.container = container;
        this.flyView = flyView;
        this.listener = listener;
    }

    @Override
    public void onAnimationStart(Animator animation) {
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // 移除小球
        container.removeView(flyView);
        if (listener != null) listener.onAnimationEnd(animation);
    }

    @Override
    public void onAnimationCancel(Animator animation) {
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
    }
}
