/*
 * Starts each queued change in one batch through animateChangeImpl. It then clears the batch and
 * removes it from the animator's list of change batches, so the batch runs only once.
 */
package app.ui.animator;

import com.pelsavo.novel.customview.vp.MyDefaultItemAnimator;

import java.util.ArrayList;

//用于实现开启一个change动画的Runnable
public class ChangeRunner implements Runnable {
    public final MyDefaultItemAnimator animator;
    public final ArrayList pendingChanges;

    public ChangeRunner(MyDefaultItemAnimator animator, ArrayList pendingChanges) {
        this.animator = animator;
        this.pendingChanges = pendingChanges;
    }

    @Override
    public void run() {
        // The unchecked cast means the list must hold only ChangeInfo objects.
        for (MyDefaultItemAnimator.ChangeInfo change : (ArrayList<MyDefaultItemAnimator.ChangeInfo>) pendingChanges) {
            animator.animateChangeImpl(change);
        }
        pendingChanges.clear();
        animator.mChangesList.remove(pendingChanges);
    }
}
