/*
 * Starts each queued move in one batch by passing its stored start and end coordinates to
 * animateMoveImpl. It then clears the batch and removes it from the animator's list of move
 * batches, so the batch runs only once.
 */
package app.ui.animator;

import com.pelsavo.novel.customview.vp.MyDefaultItemAnimator;

import java.util.ArrayList;

//用于实现开启一个move动画的Runnable
public class MoveRunner implements Runnable {
    public final MyDefaultItemAnimator animator;
    public final ArrayList pendingMoves;

    public MoveRunner(MyDefaultItemAnimator animator, ArrayList pendingMoves) {
        this.animator = animator;
        this.pendingMoves = pendingMoves;
    }

    @Override
    public void run() {
        // The unchecked cast requires that the list hold only MoveInfo entries.
        for (MyDefaultItemAnimator.MoveInfo moveInfo : (ArrayList<MyDefaultItemAnimator.MoveInfo>) pendingMoves) {
            animator.animateMoveImpl(moveInfo.holder, moveInfo.fromX, moveInfo.fromY,
                    moveInfo.toX, moveInfo.toY);
        }
        pendingMoves.clear();
        animator.mMovesList.remove(pendingMoves);
    }
}
