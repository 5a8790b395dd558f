/*
 * Follows the outgoing view's half of a change animation. It reports the start and end with
 * oldHolder and true, matching ChangeNewListener's newHolder and false. At the end it detaches
 * itself, removes oldHolder from the running change animations, and lets the animator check
 * whether every pending animation has finished.
 */
package app.ui.animator;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewPropertyAnimator;

import com.pelsavo.novel.customview.vp.MyDefaultItemAnimator;

public class ChangeOldListener extends AnimatorListenerAdapter {
    public final MyDefaultItemAnimator itemAnimator;
    public final MyDefaultItemAnimator.ChangeInfo changeInfo;
    public final ViewPropertyAnimator animator;
    public final View view;

    public ChangeOldListener(MyDefaultItemAnimator itemAnimator, MyDefaultItemAnimator.ChangeInfo changeInfo, ViewPropertyAnimator oldViewAnim, View prevView) {
        this.itemAnimator = itemAnimator;
        this.changeInfo = changeInfo;
        this.animator = oldViewAnim;
        this.view = prevView;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        itemAnimator.dispatchChangeStarting(changeInfo.oldHolder, true);
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        animator.setListener(null);
        // The view goes back to opaque and untranslated, so a recycled holder does not show the
        // fade or slide of the old item.
        view.setAlpha(1);
        view.setTranslationX(0);
        view.setTranslationY(0);
        itemAnimator.dispatchChangeFinished(changeInfo.oldHolder, true);
        itemAnimator.mChangeAnimations.remove(changeInfo.oldHolder);
        itemAnimator.dispatchFinishedWhenDone();
    }
}
