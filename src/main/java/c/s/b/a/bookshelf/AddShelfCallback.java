/*
 * Handles the result of the add-to-shelf request started by HistoryItemClickListener, reaching the
 * adapter and the row position through that listener.
 */
package c.s.b.a.bookshelf;

import app.core2.ApiRequests;
import app.events.IndexHolder;
import app.events.IndexValueHolder;
import app.util.dialog.DialogUtil;

import com.privalix.baseapplib.BaseApplication;
import com.pelsavo.novel.pagereader.db.BookRepository;

import org.greenrobot.eventbus.EventBus;

public class AddShelfCallback implements ApiRequests.ResultCallback {
    public final HistoryItemClickListener clickListener;

    public AddShelfCallback(HistoryItemClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void call(int code) {
        // Runs for every result code, so the loading dialog that the click listener stored on the
        // adapter closes even when the request fails.
        DialogUtil.dismissDialog(HistoryAdapter.getDialog(clickListener.adapter));
        if (code == 1){
            // Only a true return from the local save shows the toast and sends the two EventBus
            // posts.
            if (BookRepository.getInstance().saveUserBook(clickListener.adapter.list.get(clickListener.position),1)){
                BaseApplication.getInstance().showToast("加入书架成功");
                EventBus.getDefault().post(new IndexHolder(2));
                EventBus.getDefault().post(new IndexValueHolder(1));
            }
            // After code 1, every row rebinds even if the save returned false, so each button
            // queries BookShelfHelper.isOnShelf again.
            clickListener.adapter.notifyDataSetChanged();
        }
    }
}
