/*
 * Opens the reader when a history row itself is tapped, but only while the adapter is in mode 1;
 * in other modes the tap does nothing.
 */
package c.s.b.a.bookshelf;

import android.view.View;

import app.core2.EventReporter;

import com.pelsavo.novel.bean.book.BookConfig;
import com.pelsavo.novel.ui.book.ReadActivity;

public class ReadClickListener implements View.OnClickListener {
    public final HistoryAdapter adapter;
    public final int position;

    public ReadClickListener(HistoryAdapter historyAdapter, int position) {
        this.adapter = historyAdapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        if (HistoryAdapter.getType(adapter) == 1){
            // The book id is passed as a string, along with reader type 3 and a position tag, such
            // as "p_2" for the third row.
            BookConfig build = new BookConfig.Builder()
                    .setBookId(""+adapter.list.get(position).get_id())
                    .setType(3)
                    .setPosition("p_"+position)
                    .build();
            ReadActivity.startActivity(adapter.context,adapter.list.get(position),build);
            // Only the first five rows, positions 0 to 4, report the open event.
            if (position < 5){
                EventReporter.startEventTaskG(6,adapter.list.get(position).get_id(),"p_"+position);
            }
        }
    }
}
