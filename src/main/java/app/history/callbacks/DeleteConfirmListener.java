package app.history.callbacks;

import com.pelsavo.novel.customview.dialog.MessageDialog;
import com.pelsavo.novel.ui.shelf.activity.BookHistoryActivity;

/**
 * PURPOSE: Handle delete confirmation dialog result
 * DOES: Call changeReadOf() on confirm (type==1)
 */
public class DeleteConfirmListener implements MessageDialog.ButtomOnClickListener {
    
    public final BookHistoryActivity bookHistoryActivity;
    
    /**
     * PURPOSE: Create delete confirmation listener
     * DOES: Store activity reference for state updates
     */
    public DeleteConfirmListener(BookHistoryActivity activity) {
        this.bookHistoryActivity = activity;
    }
    
    /**
     * PURPOSE: Handle delete confirmation dialog result
     * TRIGGERS: Called when user confirms or cancels deletion
     * DOES: Check confirmation type, call changeReadOf() on confirm
     */
    @Override
    public void call(int type) {
        // Only type 1 acts; any other value, including a cancel, leaves the history untouched.
        if (type == 1) {
            // The work is done through the activity's static helper; this listener only gates it.
            bookHistoryActivity.changeRead();
        }
    }
}
