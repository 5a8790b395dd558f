/*
 * Starts every queued add animation in one batch through the animator. It then empties the batch
 * and takes it out of the animator's list of batches, so the batch is not replayed.
 */
package app.ui.animator;

import androidx.recyclerview.widget.RecyclerView;

import com.pelsavo.novel.customview.vp.MyDefaultItemAnimator;

import java.util.ArrayList;

//用于启动一个add动画的Runnable
public class AddRunner implements Runnable {
    public final MyDefaultItemAnimator animator;
    public final ArrayList pendingAdditions;

    public AddRunner(MyDefaultItemAnimator animator, ArrayList pendingAdditions) {
        this.animator = animator;
        this.pendingAdditions = pendingAdditions;
    }

    @Override
    public void run() {
        // The raw list is cast without a check, so it must hold only ViewHolders or a
        // ClassCastException follows.
        for (RecyclerView.ViewHolder holder : (ArrayList<RecyclerView.ViewHolder>) pendingAdditions) {
            animator.animateAddImpl(holder);
        }
        pendingAdditions.clear();
        animator.mAdditionsList.remove(pendingAdditions);
    }
}
