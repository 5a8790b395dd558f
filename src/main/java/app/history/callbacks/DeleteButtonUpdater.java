package app.history.callbacks;

import c.s.b.a.bookshelf.HistoryAdapter;

import com.pelsavo.ad.R;
import com.pelsavo.novel.ui.shelf.activity.BookHistoryActivity;

/**
 * PURPOSE: Update delete button text and color based on selection count
 * DOES: Update delete button text with count and color
 */
public class DeleteButtonUpdater implements HistoryAdapter.SelectListener {
    
    public final BookHistoryActivity bookHistoryActivity;
    
    /**
     * PURPOSE: Create delete button updater
     * DOES: Store activity reference for state updates
     */
    public DeleteButtonUpdater(BookHistoryActivity activity) {
        this.bookHistoryActivity = activity;
    }
    
    /**
     * PURPOSE: Update delete button text and color
     * TRIGGERS: Called when selection count changes
     * DOES: Check selected count, update button text and color conditionally
     */
    @Override
    public void call() {
        // For example, 3 selected gives the label 删除(3), and the button becomes clickable in the
        // highlight color.
        int selectedCount = bookHistoryActivity.getCount();
        if (selectedCount > 0) {
            bookHistoryActivity.delTv.setText("删除" + "(" + selectedCount + ")");
            bookHistoryActivity.delTv.setClickable(true);
            bookHistoryActivity.delTv.setTextColor(bookHistoryActivity.getResources().getColor(R.color.fe7033));
        } else {
            bookHistoryActivity.delTv.setClickable(false);
            bookHistoryActivity.delTv.setText("删除");
            bookHistoryActivity.delTv.setTextColor(bookHistoryActivity.getResources().getColor(R.color.c989fa6));
        }
    }
}
