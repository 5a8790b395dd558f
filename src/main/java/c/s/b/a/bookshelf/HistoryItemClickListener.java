/*
 * Handles the history row's button. A book not on the shelf is added through a server request; a
 * book already on the shelf is opened in the reader. The add path shows a loading dialog, stores
 * it on the adapter, and passes ApiRequests an AddShelfCallback that wraps this listener. That
 * lets the callback find the adapter, the position and the dialog again.
 */
package c.s.b.a.bookshelf;

import android.view.View;

import app.book.BookShelfHelper;
import app.core2.ApiRequests;
import app.core2.EventReporter;
import app.util.dialog.DialogUtil;

import com.pelsavo.novel.bean.book.BookConfig;
import com.pelsavo.novel.ui.book.ReadActivity;

public class HistoryItemClickListener implements View.OnClickListener {
    public final HistoryAdapter adapter;
    public final int position;

    public HistoryItemClickListener(HistoryAdapter historyAdapter, int position) {
        this.adapter = historyAdapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        if (!BookShelfHelper.isOnShelf(adapter.list.get(position).get_id())){
            //不在书架
            HistoryAdapter.setDialog(adapter, DialogUtil.showLoadingDialog(adapter.context, "正在添加书架..."));
            // AddShelfCallback dismisses the dialog stored just above, so setDialog has to run
            // before the request is sent.
            ApiRequests.addToBookShelf(adapter.context, adapter.list.get(position).get_id(), "history",new AddShelfCallback(HistoryItemClickListener.this));
        }else {
            //在书架,去阅读
            BookConfig build = new BookConfig.Builder()
                    .setBookId(""+adapter.list.get(position).get_id())
                    .setType(3)
                    .setPosition("p_"+position)
                    .build();
            ReadActivity.startActivity(adapter.context,adapter.list.get(position),build);
            // Unlike ReadClickListener, this path reports the open event for any position.
            EventReporter.startEventTaskG(6,adapter.list.get(position).get_id(),"p_"+position);
        }
    }
}
