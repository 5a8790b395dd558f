/*
 * Follows the incoming view's half of a change animation. The start is reported with newHolder and
 * false, while ChangeOldListener uses oldHolder and true, so the animator can tell the two halves
 * apart. At the end the listener detaches itself, reports the finish, removes newHolder from the
 * running change animations and asks the animator whether everything has finished.
 */
package app.ui.animator;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewPropertyAnimator;

import com.pelsavo.novel.customview.vp.MyDefaultItemAnimator;

public class ChangeNewListener extends AnimatorListenerAdapter {
    public final MyDefaultItemAnimator itemAnimator;
    public final MyDefaultItemAnimator.ChangeInfo changeInfo;
    public final ViewPropertyAnimator animator;
    public final View view;

    public ChangeNewListener(MyDefaultItemAnimator itemAnimator, MyDefaultItemAnimator.ChangeInfo changeInfo, ViewPropertyAnimator newViewAnimation, View newView) {
        this.itemAnimator = itemAnimator;
        this.changeInfo = changeInfo;
        animator = newViewAnimation;
        view = newView;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        itemAnimator.dispatchChangeStarting(changeInfo.newHolder, false);
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        animator.setListener(null);
        // Alpha and both translations go back to rest values, so a reused view does not keep the
        // offsets left by the animation.
        view.setAlpha(1);
        view.setTranslationX(0);
        view.setTranslationY(0);
        itemAnimator.dispatchChangeFinished(changeInfo.newHolder, false);
        itemAnimator.mChangeAnimations.remove(changeInfo.newHolder);
        itemAnimator.dispatchFinishedWhenDone();
    }
}
