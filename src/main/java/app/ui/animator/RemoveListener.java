/*
 * Follows one item's remove animation. The start and the end are reported to
 * MyDefaultItemAnimator. At the end it restores the view's alpha, removes the holder from the
 * running remove animations and lets the animator report when every animation is done. It has no
 * cancel handler, so cleanup happens only in onAnimationEnd.
 */
package app.ui.animator;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewPropertyAnimator;

import androidx.recyclerview.widget.RecyclerView;

import com.pelsavo.novel.customview.vp.MyDefaultItemAnimator;

public class RemoveListener extends AnimatorListenerAdapter {
    public final MyDefaultItemAnimator itemAnimator;
    public final RecyclerView.ViewHolder holder;
    public final ViewPropertyAnimator animator;
    public final View view;

    public RemoveListener(MyDefaultItemAnimator itemAnimator, RecyclerView.ViewHolder holder, ViewPropertyAnimator oldViewAnim, View view) {
        this.itemAnimator = itemAnimator;
        this.holder = holder;
        this.animator = oldViewAnim;
        this.view = view;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        itemAnimator.dispatchRemoveStarting(holder);
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        animator.setListener(null);
        // The fade-out left the view transparent, so alpha goes back to 1 before the holder can be
        // reused.
        view.setAlpha(1);
        itemAnimator.dispatchRemoveFinished(holder);
        itemAnimator.mRemoveAnimations.remove(holder);
        itemAnimator.dispatchFinishedWhenDone();
    }
}
