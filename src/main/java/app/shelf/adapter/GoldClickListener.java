/*
 * Opens a bottom dialog holding a GoldcoinGetView. The view is filled with the header adapter's
 * read tasks and its totalGold, targetSeconds and rewardGold, all of which
 * GoldHeaderAdapter.setReadTasks computes. Nothing happens while the task list is empty.
 */
package app.shelf.adapter;

import android.view.View;

import com.pelsavo.novel.customview.book.GoldcoinGetView;
import com.pelsavo.novel.customview.dialog.ButtomDialogView;

/**
 * Shows the reading task dialog when the gold area in the shelf header is tapped.
 */
public class GoldClickListener implements View.OnClickListener {
    public final GoldHeaderAdapter adapter;

    public GoldClickListener(GoldHeaderAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        if (adapter.readTasks.size() > 0) {
            GoldcoinGetView goldcoinGetView = new GoldcoinGetView(adapter.mContext);
            goldcoinGetView.setData(adapter.readTasks);
            goldcoinGetView.setTitle(adapter.totalGold, adapter.targetSeconds, adapter.rewardGold);
            ButtomDialogView buttomDialogView = new ButtomDialogView(adapter.mContext, goldcoinGetView);
            buttomDialogView.show();
            // The view receives its dialog only after show() has run.
            goldcoinGetView.setButtomDialogView(buttomDialogView);
        }
    }
}
