package app.shelf.callbacks;

import androidx.fragment.app.FragmentActivity;

import ad.callback.AdFeedCallback;

import app.core2.ApiRequests;
import app.core2.BackstageState;
import app.core2.EventReporter;
import app.core2.UserSession;

import com.pelsavo.novel.bean.adver.DrawAdBean;
import com.pelsavo.novel.bean.book.ShelBookBean;
import com.pelsavo.novel.customview.dialog.GotoLoginDialog;
import com.pelsavo.novel.ui.shelf.fragment.ShelfFragment;

import java.util.ArrayList;

/**
 * PURPOSE: Handle ad display, error, shown, click and stat events for shelf
 * DOES: Handle ad events and update adapter
 */
public class ShelfAdCallback implements AdFeedCallback {
    
    public final ShelfFragment shelfFragment;
    public final String bookId;
    
    /**
     * PURPOSE: Create shelf ad callback
     * DOES: Store reference to shelf fragment and book ID for reporting
     */
    public ShelfAdCallback(ShelfFragment shelfFragment, String bookId) {
        this.shelfFragment = shelfFragment;
        this.bookId = bookId;
    }
    
    /**
     * PURPOSE: Handle ad data load from SDK
     * TRIGGERS: Called when ad list is successfully loaded
     * DOES: If ads are loaded, populate ad positions in shelf and update adapter
     */
    @Override
    public void onAdLoaded(ArrayList<DrawAdBean> arrayList, int code, String code2) {
        ShelfFragment.setFirstLoadOf(shelfFragment, true);
        BackstageState.getInstance().reset();
        if (ShelfFragment.getCollAdapterOf(shelfFragment) != null) {
            // Populate ad positions with loaded ads
            for (int i = 0; i < ShelfFragment.getShelfBooksOf(shelfFragment).size(); i++) {
                if (ShelfFragment.getShelfBooksOf(shelfFragment).get(i).getShow_type() == 2
                        && arrayList.size() > 0) {
                    ShelBookBean newBean = new ShelBookBean();
                    newBean.setShow_type(2);
                    newBean.setAdtitle(arrayList.get(0).getTitle());
                    newBean.setAdtype(arrayList.get(0).getType());
                    newBean.setDrawAdBean(arrayList.get(0));
                    // Reward type and task ID are copied from the placeholder, so clicking the ad
                    // can still claim that slot's reward.
                    newBean.setReward_type(ShelfFragment.getShelfBooksOf(shelfFragment).get(i).getReward_type());
                    newBean.setTask_id(ShelfFragment.getShelfBooksOf(shelfFragment).get(i).getTask_id());
                    // Removing and then adding at the same index keeps the list length, so i needs
                    // no adjustment here.
                    ShelfFragment.getShelfBooksOf(shelfFragment).remove(i);
                    ShelfFragment.getShelfBooksOf(shelfFragment).add(i, newBean);
                    arrayList.remove(0);
                }
            }
            // Remove any remaining ad positions without data
            for (int i = 0; i < ShelfFragment.getShelfBooksOf(shelfFragment).size(); i++) {
                if (ShelfFragment.getShelfBooksOf(shelfFragment).get(i).getShow_type() == 2
                        && ShelfFragment.getShelfBooksOf(shelfFragment).get(i).getDrawAdBean() == null) {
                    ShelfFragment.getShelfBooksOf(shelfFragment).remove(i);
                    // Steps back because the removal shifts the next item into index i, which
                    // still has to be checked.
                    i--;
                }
            }
            ShelfFragment.getCollAdapterOf(shelfFragment).notifyDataSetChanged();
        }
    }
    
    /**
     * PURPOSE: Handle ad click for reward tasks
     * TRIGGERS: Called when user clicks on an ad item
     * DOES: If reward type is set, claim reward when logged in, else show login dialog
     */
    @Override
    public void onAdClickStat(int code, String code2, int position) {
        // Reward type 0 means there is nothing to claim, so the click is ignored here.
        if (ShelfFragment.getShelfBooksOf(shelfFragment).get(position).getReward_type() != 0) {
            if (UserSession.getInstance().isLogin()) {
                FragmentActivity activity = shelfFragment.getActivity();
                // With no host activity, nothing is claimed and no dialog is shown.
                if (activity == null) return;
                ApiRequests.claimReward(activity,
                        ShelfFragment.getShelfBooksOf(shelfFragment).get(position).getTask_id(), 1, 
                        new RewardTaskCallback(this, position));
            } else {
                GotoLoginDialog loginDialog = new GotoLoginDialog(shelfFragment.getContext());
                loginDialog.show();
            }
        }
    }
    
    /**
     * PURPOSE: Handle ad shown event
     * TRIGGERS: Called when ad view is successfully shown
     * DOES: Start ad show stat reporting
     */
    @Override
    public void onAdShown(int code, String code2) {
        ShelfFragment.setFirstLoadOf(shelfFragment, true);
        // Shown, clicked and error events each report with their own code (1, 2 and 4) against the
        // same book ID.
        EventReporter.startEventTaskF(1, bookId);
    }
    
    /**
     * PURPOSE: Handle ad error from SDK
     * TRIGGERS: Called when ad fails to load or show
     * DOES: Remove all ad positions from shelf and update adapter
     */
    @Override
    public void onAdError(int code, String code2, String code3, String code4) {
        ShelfFragment.setFirstLoadOf(shelfFragment, true);
        // Remove all ad positions from shelf
        for (int i = 0; i < ShelfFragment.getShelfBooksOf(shelfFragment).size(); i++) {
            // Every show_type 2 entry is removed whether it holds an ad or not, so after an error
            // the shelf shows no ad slots.
            if (ShelfFragment.getShelfBooksOf(shelfFragment).get(i).getShow_type() == 2) {
                ShelfFragment.getShelfBooksOf(shelfFragment).remove(i);
                // Steps back because the removal shifts the next item into index i, which still
                // has to be checked.
                i--;
            }
        }
        ShelfFragment.getCollAdapterOf(shelfFragment).notifyDataSetChanged();
        EventReporter.startEventTaskF(4, bookId, code3, code4);
    }
    
    /**
     * PURPOSE: Handle ad click for stat reporting
     * TRIGGERS: Called when user clicks on ad
     * DOES: Start ad click stat reporting and set first load flag
     */
    @Override
    public void onAdClicked(int code, String code2, int position) {
        EventReporter.startEventTaskF(2, bookId);
        ShelfFragment.setFirstLoadOf(shelfFragment, true);
    }
}
