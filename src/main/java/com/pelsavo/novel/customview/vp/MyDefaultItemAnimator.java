/*
 * RecyclerView item animator that records each requested removal, addition, move and change in
 * pending lists and plays them in runPendingAnimations. Removals fade out at once, moves and
 * changes start after the remove duration, and additions fade in after that plus the longer of the
 * move and change durations. Each pending list is copied into a batch that its runner receives,
 * and holders being animated go into the running lists. endAnimation and endAnimations cut work
 * short, reset views and report it finished; isRunning reads every list to tell when all work is
 * done.
 */
package com.pelsavo.novel.customview.vp;

import android.view.View;
import android.view.ViewPropertyAnimator;

import androidx.annotation.NonNull;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import app.ui.animator.AddListener;
import app.ui.animator.AddRunner;
import app.ui.animator.ChangeNewListener;
import app.ui.animator.ChangeOldListener;
import app.ui.animator.ChangeRunner;
import app.ui.animator.MoveListener;
import app.ui.animator.MoveRunner;
import app.ui.animator.RemoveListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 列表项动画：删除淡出，新增淡入，移动平移，变更交叉淡入淡出。
 * 先执行删除，再同时执行移动和变更，最后执行新增。
 */
public class MyDefaultItemAnimator extends SimpleItemAnimator {

    /**
     * Holders queued by the animate methods, waiting for runPendingAnimations.
     */
    public ArrayList<RecyclerView.ViewHolder> mPendingRemovals = new ArrayList<>();
    public ArrayList<RecyclerView.ViewHolder> mPendingAdditions = new ArrayList<>();
    public ArrayList<MoveInfo> mPendingMoves = new ArrayList<>();
    public ArrayList<ChangeInfo> mPendingChanges = new ArrayList<>();

    /**
     * Batches copied out of the pending lists that wait for their delayed runner; endAnimation
     * trims them and drops a batch once it is empty.
     */
    public ArrayList<ArrayList<RecyclerView.ViewHolder>> mAdditionsList = new ArrayList<>();
    public ArrayList<ArrayList<MoveInfo>> mMovesList = new ArrayList<>();
    public ArrayList<ArrayList<ChangeInfo>> mChangesList = new ArrayList<>();

    /**
     * Holders whose view animation has been started by an Impl method; isRunning stays true while
     * any of these is non-empty.
     */
    public ArrayList<RecyclerView.ViewHolder> mAddAnimations = new ArrayList<>();
    public ArrayList<RecyclerView.ViewHolder> mMoveAnimations = new ArrayList<>();
    public ArrayList<RecyclerView.ViewHolder> mRemoveAnimations = new ArrayList<>();
    public ArrayList<RecyclerView.ViewHolder> mChangeAnimations = new ArrayList<>();

    /**
     * Layout start and end positions of one move, kept with its holder until its batch runs.
     */
    public static class MoveInfo {
        public RecyclerView.ViewHolder holder;
        public int fromX, fromY, toX, toY;

        public MoveInfo(RecyclerView.ViewHolder holder, int fromX, int fromY, int toX, int toY) {
            this.holder = holder;
            this.fromX = fromX;
            this.fromY = fromY;
            this.toX = toX;
            this.toY = toY;
        }
    }

    /**
     * Old and new holder of one change; either slot may be null, and endChange nulls a slot when
     * that holder is ended early.
     */
    public static class ChangeInfo {
        public RecyclerView.ViewHolder oldHolder, newHolder;
        public int fromX, fromY, toX, toY;

        public ChangeInfo(RecyclerView.ViewHolder oldHolder, RecyclerView.ViewHolder newHolder, int fromX, int fromY, int toX, int toY) {
            this.oldHolder = oldHolder;
            this.newHolder = newHolder;
            this.fromX = fromX;
            this.fromY = fromY;
            this.toX = toX;
            this.toY = toY;
        }
    }

    @Override
    public void runPendingAnimations() {
        // The flags are read before the lists are cleared, because the delays chosen below depend
        // on them.
        boolean removals = !mPendingRemovals.isEmpty();
        boolean moves = !mPendingMoves.isEmpty();
        boolean changes = !mPendingChanges.isEmpty();
        boolean additions = !mPendingAdditions.isEmpty();
        for (RecyclerView.ViewHolder holder : mPendingRemovals) {
            animateRemoveImpl(holder);
        }
        mPendingRemovals.clear();
        // Moves and changes wait for the removals; with no removals they start at once.
        long removeDelay = removals ? getRemoveDuration() : 0;
        if (moves) {
            // The batch is copied and the pending list cleared so new requests can queue while it
            // waits; the first holder's view only serves to post the delayed runner.
            ArrayList<MoveInfo> batch = new ArrayList<>(mPendingMoves);
            mMovesList.add(batch);
            mPendingMoves.clear();
            runAfter(batch.get(0).holder.itemView, new MoveRunner(this, batch), removeDelay);
        }
        if (changes) {
            ArrayList<ChangeInfo> batch = new ArrayList<>(mPendingChanges);
            mChangesList.add(batch);
            mPendingChanges.clear();
            runAfter(batch.get(0).oldHolder.itemView, new ChangeRunner(this, batch), removeDelay);
        }
        if (additions) {
            ArrayList<RecyclerView.ViewHolder> batch = new ArrayList<>(mPendingAdditions);
            mAdditionsList.add(batch);
            mPendingAdditions.clear();
            // Additions wait for removals plus the longer of move and change: remove 120, move 250
            // and no changes give a delay of 370.
            long delay = removeDelay + Math.max(moves ? getMoveDuration() : 0, changes ? getChangeDuration() : 0);
            runAfter(batch.get(0).itemView, new AddRunner(this, batch), delay);
        }
    }

    private void runAfter(View view, Runnable runnable, long delay) {
        // With no delay the runner runs synchronously inside this call instead of being posted.
        if (delay > 0) {
            ViewCompat.postOnAnimationDelayed(view, runnable, delay);
        } else {
            runnable.run();
        }
    }

    @Override
    public boolean animateRemove(RecyclerView.ViewHolder holder) {
        // Any earlier animation on this holder is ended first so this one starts from a reset
        // state; returning true asks RecyclerView for a later runPendingAnimations call.
        endAnimation(holder);
        mPendingRemovals.add(holder);
        return true;
    }

    public void animateRemoveImpl(RecyclerView.ViewHolder holder) {
        View view = holder.itemView;
        ViewPropertyAnimator animation = view.animate();
        mRemoveAnimations.add(holder);
        animation.setDuration(getRemoveDuration()).alpha(0).setListener(new RemoveListener(this, holder, animation, view)).start();
    }

    @Override
    public boolean animateAdd(RecyclerView.ViewHolder holder) {
        endAnimation(holder);
        // Alpha 0 keeps the new item hidden until its fade-in starts, which may be after a delay.
        holder.itemView.setAlpha(0);
        mPendingAdditions.add(holder);
        return true;
    }

    public void animateAddImpl(RecyclerView.ViewHolder holder) {
        View view = holder.itemView;
        ViewPropertyAnimator animation = view.animate();
        mAddAnimations.add(holder);
        animation.alpha(1).setDuration(getAddDuration()).setListener(new AddListener(this, holder, view, animation)).start();
    }

    @Override
    public boolean animateMove(RecyclerView.ViewHolder holder, int fromX, int fromY, int toX, int toY) {
        View view = holder.itemView;
        // The current translation is read before endAnimation resets it, so an interrupted move
        // continues from where the view is drawn: fromY 100 with translationY -20 becomes 80, and
        // with toY 200 deltaY is 120.
        fromX += (int) view.getTranslationX();
        fromY += (int) view.getTranslationY();
        endAnimation(holder);
        int deltaX = toX - fromX;
        int deltaY = toY - fromY;
        // Zero distance leaves nothing to animate, so the move is reported finished now and false
        // asks for no later run.
        if (deltaX == 0 && deltaY == 0) {
            dispatchMoveFinished(holder);
            return false;
        }
        // The negative offset keeps the view drawn at its old place after layout has moved it:
        // with deltaY 120 translationY is -120, and animateMoveImpl slides it to 0.
        view.setTranslationX(-deltaX);
        view.setTranslationY(-deltaY);
        mPendingMoves.add(new MoveInfo(holder, fromX, fromY, toX, toY));
        return true;
    }

    public void animateMoveImpl(RecyclerView.ViewHolder holder, int fromX, int fromY, int toX, int toY) {
        View view = holder.itemView;
        int deltaX = toX - fromX;
        int deltaY = toY - fromY;
        ViewPropertyAnimator animation = view.animate();
        // Only axes that actually moved are animated back to zero.
        if (deltaX != 0) {
            animation.translationX(0);
        }
        if (deltaY != 0) {
            animation.translationY(0);
        }
        mMoveAnimations.add(holder);
        animation.setDuration(getMoveDuration()).setListener(new MoveListener(this, holder, deltaX, view, deltaY, animation)).start();
    }

    @Override
    public boolean animateChange(RecyclerView.ViewHolder oldHolder, RecyclerView.ViewHolder newHolder, int fromX, int fromY, int toX, int toY) {
        // The same holder on both sides is handled as a plain move.
        if (oldHolder == newHolder) {
            return animateMove(oldHolder, fromX, fromY, toX, toY);
        }
        View oldView = oldHolder.itemView;
        // The old view's translation and alpha are saved before endAnimation, which can reset
        // them, then put back so the cross-fade starts from what is on screen.
        float prevX = oldView.getTranslationX();
        float prevY = oldView.getTranslationY();
        float prevAlpha = oldView.getAlpha();
        endAnimation(oldHolder);
        oldView.setTranslationX(prevX);
        oldView.setTranslationY(prevY);
        oldView.setAlpha(prevAlpha);
        if (newHolder != null) {
            endAnimation(newHolder);
            // The new view is offset to appear where the old one is drawn: fromX 0, toX 50 and
            // prevX 10 give translationX -40.
            newHolder.itemView.setTranslationX(-(int) (toX - fromX - prevX));
            newHolder.itemView.setTranslationY(-(int) (toY - fromY - prevY));
            newHolder.itemView.setAlpha(0);
        }
        mPendingChanges.add(new ChangeInfo(oldHolder, newHolder, fromX, fromY, toX, toY));
        return true;
    }

    public void animateChangeImpl(ChangeInfo changeInfo) {
        // A slot may already be null when its holder was ended early through endChange.
        if (changeInfo.oldHolder != null) {
            View view = changeInfo.oldHolder.itemView;
            ViewPropertyAnimator oldAnim = view.animate().setDuration(getChangeDuration());
            mChangeAnimations.add(changeInfo.oldHolder);
            // The old view slides by the layout distance and fades out while the new view slides
            // to 0 and fades in, both over the change duration.
            oldAnim.translationX(changeInfo.toX - changeInfo.fromX).translationY(changeInfo.toY - changeInfo.fromY)
                    .alpha(0).setListener(new ChangeOldListener(this, changeInfo, oldAnim, view)).start();
        }
        if (changeInfo.newHolder != null) {
            View newView = changeInfo.newHolder.itemView;
            ViewPropertyAnimator newAnim = newView.animate();
            mChangeAnimations.add(changeInfo.newHolder);
            newAnim.translationX(0).translationY(0).setDuration(getChangeDuration()).alpha(1)
                    .setListener(new ChangeNewListener(this, changeInfo, newAnim, newView)).start();
        }
    }

    /**
     * 结束 item 在 info 中的变更；info 不含 item 时返回 false
     */
    private boolean endChange(ChangeInfo info, RecyclerView.ViewHolder item) {
        boolean oldItem = false;
        // Only the matching slot is cleared so the other holder of the pair can still finish; the
        // flag passed to dispatchChangeFinished is true for the old holder.
        if (info.newHolder == item) {
            info.newHolder = null;
        } else if (info.oldHolder == item) {
            info.oldHolder = null;
            oldItem = true;
        } else {
            return false;
        }
        resetView(item.itemView);
        dispatchChangeFinished(item, oldItem);
        return true;
    }

    private void endChanges(List<ChangeInfo> infos, RecyclerView.ViewHolder item) {
        // Walking backwards lets entries be removed without skipping one; an info is dropped once
        // both of its holders are gone.
        for (int i = infos.size() - 1; i >= 0; i--) {
            ChangeInfo info = infos.get(i);
            if (endChange(info, item) && info.oldHolder == null && info.newHolder == null) {
                infos.remove(i);
            }
        }
    }

    private void endMoves(List<MoveInfo> moves, RecyclerView.ViewHolder item) {
        // Backwards for the same reason as endChanges; a matched holder gets zero translation and
        // is reported finished.
        for (int i = moves.size() - 1; i >= 0; i--) {
            if (moves.get(i).holder == item) {
                item.itemView.setTranslationX(0);
                item.itemView.setTranslationY(0);
                dispatchMoveFinished(item);
                moves.remove(i);
            }
        }
    }

    private static void resetView(View view) {
        view.setAlpha(1);
        view.setTranslationX(0);
        view.setTranslationY(0);
    }

    @Override
    public void endAnimation(@NonNull RecyclerView.ViewHolder item) {
        View view = item.itemView;
        // The view animation is cancelled first; this method then removes the holder from the
        // pending and batch lists, reporting each finished, but does not itself remove it from the
        // running lists.
        view.animate().cancel();
        endMoves(mPendingMoves, item);
        endChanges(mPendingChanges, item);
        if (mPendingRemovals.remove(item)) {
            view.setAlpha(1);
            dispatchRemoveFinished(item);
        }
        if (mPendingAdditions.remove(item)) {
            view.setAlpha(1);
            dispatchAddFinished(item);
        }
        for (int i = mChangesList.size() - 1; i >= 0; i--) {
            endChanges(mChangesList.get(i), item);
            if (mChangesList.get(i).isEmpty()) {
                mChangesList.remove(i);
            }
        }
        for (int i = mMovesList.size() - 1; i >= 0; i--) {
            endMoves(mMovesList.get(i), item);
            if (mMovesList.get(i).isEmpty()) {
                mMovesList.remove(i);
            }
        }
        for (int i = mAdditionsList.size() - 1; i >= 0; i--) {
            if (mAdditionsList.get(i).remove(item)) {
                view.setAlpha(1);
                dispatchAddFinished(item);
                if (mAdditionsList.get(i).isEmpty()) {
                    mAdditionsList.remove(i);
                }
            }
        }
        // Reports all animations finished only when every list is empty.
        dispatchFinishedWhenDone();
    }

    @Override
    public boolean isRunning() {
        // True while any of the eleven lists, whether pending, batched or running, still holds
        // something.
        return !mPendingAdditions.isEmpty() || !mPendingChanges.isEmpty() || !mPendingMoves.isEmpty()
                || !mPendingRemovals.isEmpty() || !mMoveAnimations.isEmpty() || !mRemoveAnimations.isEmpty()
                || !mAddAnimations.isEmpty() || !mChangeAnimations.isEmpty() || !mMovesList.isEmpty()
                || !mAdditionsList.isEmpty() || !mChangesList.isEmpty();
    }

    public void dispatchFinishedWhenDone() {
        if (!isRunning()) {
            dispatchAnimationsFinished();
        }
    }

    @Override
    public void endAnimations() {
        // Holders are gathered into a separate list first because endAnimation changes the lists
        // being walked; change pairs can contribute null, which is skipped, and a holder found
        // twice finds nothing left in the pending or batch lists the second time.
        ArrayList<RecyclerView.ViewHolder> holders = new ArrayList<>();
        for (MoveInfo move : mPendingMoves) {
            holders.add(move.holder);
        }
        for (ChangeInfo change : mPendingChanges) {
            holders.add(change.oldHolder);
            holders.add(change.newHolder);
        }
        for (ArrayList<MoveInfo> moves : mMovesList) {
            for (MoveInfo move : moves) {
                holders.add(move.holder);
            }
        }
        for (ArrayList<ChangeInfo> changes : mChangesList) {
            for (ChangeInfo change : changes) {
                holders.add(change.oldHolder);
                holders.add(change.newHolder);
            }
        }
        for (ArrayList<RecyclerView.ViewHolder> adds : mAdditionsList) {
            holders.addAll(adds);
        }
        holders.addAll(mPendingRemovals);
        holders.addAll(mPendingAdditions);
        holders.addAll(mRemoveAnimations);
        holders.addAll(mMoveAnimations);
        holders.addAll(mAddAnimations);
        holders.addAll(mChangeAnimations);
        for (RecyclerView.ViewHolder holder : holders) {
            if (holder != null) {
                endAnimation(holder);
            }
        }
        dispatchFinishedWhenDone();
    }
}
