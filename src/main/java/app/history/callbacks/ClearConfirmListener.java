package app.history.callbacks;

import com.pelsavo.novel.customview.dialog.MessageDialog;
import com.pelsavo.novel.ui.shelf.activity.BookHistoryActivity;

/**
 * PURPOSE: Handle clear confirmation dialog result
 * DOES: Reset read state on confirm (type==1)
 */
public class ClearConfirmListener implements MessageDialog.ButtomOnClickListener {
    
    public final BookHistoryActivity bookHistoryActivity;
    
    /**
     * PURPOSE: Create clear confirmation listener
     * DOES: Store activity reference for state updates
     */
    public ClearConfirmListener(BookHistoryActivity activity) {
        this.bookHistoryActivity = activity;
    }
    
    /**
     * PURPOSE: Handle clear confirmation dialog result
     * TRIGGERS: Called when user confirms or cancels clear operation
     * DOES: Check confirmation type, reset read state on confirm
     */
    @Override
    public void call(int type) {
        // Only type 1 acts; any other value, including a cancel, leaves the read state as it is.
        if (type == 1) {
            // The reset is done through the activity's static helper; this listener only gates it.
            bookHistoryActivity.resetReadState();
        }
    }
}
