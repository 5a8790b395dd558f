package app.shelf.callbacks;

import app.callbacks.CompleteCallback;
import app.events.EventMessage;

import com.pelsavo.novel.ui.shelf.fragment.ShelfFragment;

import org.greenrobot.eventbus.EventBus;

/**
 * PURPOSE: Update shelf book reward status after completing reward task
 * DOES: Update shelf book reward type and refresh adapter
 */
public class RewardTaskCallback implements CompleteCallback {
    public final ShelfAdCallback adCallback;
    public final int position;

    /**
     * PURPOSE: Create reward task callback
     * DOES: Store reference to shelf ad callback and book position
     */
    public RewardTaskCallback(ShelfAdCallback adCallback, int position) {
        this.adCallback = adCallback;
        this.position = position;
    }

    /**
     * PURPOSE: Update shelf book reward status after completing reward task
     * TRIGGERS: Called when the reward task completes
     * DOES: Post login event, update shelf book reward type, and refresh adapter
     */
    @Override
    public void onComplete() {
        // Without the adapter, nothing is posted or changed.
        if (ShelfFragment.getCollAdapterOf(adCallback.shelfFragment) != null) {
            // Post check_login event
            EventBus.getDefault().post(new EventMessage("check_login", ""));
            // Update reward type to indicate task completed
            ShelfFragment.getShelfBooksOf(adCallback.shelfFragment).get(position).setReward_type(0);
            ShelfFragment.getCollAdapterOf(adCallback.shelfFragment).notifyDataSetChanged();
        }
    }
}
