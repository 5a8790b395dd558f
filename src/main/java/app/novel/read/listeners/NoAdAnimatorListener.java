/*
 * Keeps the no-ad animation looping by queuing an empty message on the view's handler each time
 * the animator ends.
 */
package app.novel.read.listeners;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.os.Message;

import com.pelsavo.novel.customview.book.read.NoAdBtnView;

public class NoAdAnimatorListener extends AnimatorListenerAdapter {

    private final NoAdBtnView noAdView;

    public NoAdAnimatorListener(NoAdBtnView noAdView) {
        this.noAdView = noAdView;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        // 动画结束 1 秒后再次启动
        Message message = new Message();
        // noAdView.handler must be non-null by the time the animation first ends. The message
        // carries no data; only the 1000 ms delay matters.
        noAdView.handler.sendMessageDelayed(message, 1000);
    }
}
