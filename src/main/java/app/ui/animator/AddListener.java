/*
 * Follows one item's add animation and reports its start and its end to MyDefaultItemAnimator. At
 * the end it marks the add finished, drops the holder from the animator's running add animations,
 * and lets the animator check whether all animations are done. A cancel only puts the view back to
 * full opacity.
 */
package app.ui.animator;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewPropertyAnimator;

import androidx.recyclerview.widget.RecyclerView;

import com.pelsavo.novel.customview.vp.MyDefaultItemAnimator;

public class AddListener extends AnimatorListenerAdapter {
    public final MyDefaultItemAnimator itemAnimator;
    public final RecyclerView.ViewHolder holder;
    public final View view;
    public final ViewPropertyAnimator animator;

    public AddListener(MyDefaultItemAnimator itemAnimator, RecyclerView.ViewHolder holder, View view, ViewPropertyAnimator animation) {
        this.itemAnimator = itemAnimator;
        this.holder = holder;
        this.view = view;
        this.animator = animation;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        itemAnimator.dispatchAddStarting(holder);
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        // The add bookkeeping lives in onAnimationEnd.
        view.setAlpha(1);

    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // Detaching first keeps this listener from firing again when the same view's animator is
        // reused.
        animator.setListener(null);
        itemAnimator.dispatchAddFinished(holder);
        itemAnimator.mAddAnimations.remove(holder);
        itemAnimator.dispatchFinishedWhenDone();
    }
}
