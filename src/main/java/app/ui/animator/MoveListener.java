/*
 * Follows one item's move animation. The start and the end are reported to the animator. At the
 * end the holder leaves the running move animations and the animator checks whether all animations
 * are complete. The listener keeps the move deltas so that a cancel can reset just the axes that
 * were animated.
 */
package app.ui.animator;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewPropertyAnimator;

import androidx.recyclerview.widget.RecyclerView;

import com.pelsavo.novel.customview.vp.MyDefaultItemAnimator;

public class MoveListener extends AnimatorListenerAdapter {
    public final MyDefaultItemAnimator itemAnimator;
    public final RecyclerView.ViewHolder holder;
    public final int deltaX;
    public final View view;
    public final int deltaY;
    public final ViewPropertyAnimator animator;

    public MoveListener(MyDefaultItemAnimator itemAnimator, RecyclerView.ViewHolder holder, int deltaX, View view, int deltaY, ViewPropertyAnimator animation) {
        this.itemAnimator = itemAnimator;
        this.holder = holder;
        this.deltaX = deltaX;
        this.view = view;
        this.deltaY = deltaY;
        this.animator = animation;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        itemAnimator.dispatchMoveStarting(holder);
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        // Only axes that moved are reset. For example, deltaX 0 and deltaY 40 reset translationY
        // and leave translationX untouched.
        if (deltaX != 0) {
            view.setTranslationX(0);
        }
        if (deltaY != 0) {
            view.setTranslationY(0);
        }
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // Detaching before the bookkeeping keeps a reused animator on this view from calling back
        // into this listener.
        animator.setListener(null);
        itemAnimator.dispatchMoveFinished(holder);
        itemAnimator.mMoveAnimations.remove(holder);
        itemAnimator.dispatchFinishedWhenDone();
    }
}
