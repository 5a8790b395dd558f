/*
 * Opens a book from the recommendation list, either in the reader or on its details page. When a
 * tag position has been stored on the adapter, it also reports event 6 with that position.
 */
package app.booklist.adapter;

import android.view.View;

import app.book.BookShelfHelper;
import app.core2.EventReporter;

import com.pelsavo.novel.bean.book.BookConfig;
import com.pelsavo.novel.pagereader.db.BookRepository;
import com.pelsavo.novel.ui.book.BookDetailsActivity;
import com.pelsavo.novel.ui.book.ReadActivity;

public class RecommendBookClickListener implements View.OnClickListener {

    public final RecommendAdapter adapter;
    public final int position;

    public RecommendBookClickListener(RecommendAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        int source;
        // Adapter sources 1, 2 and 3 become config types 5, 6 and 7; any other source becomes 8.
        if (RecommendAdapter.getSource(adapter) == 1) {
            source = 5;
        } else if (RecommendAdapter.getSource(adapter) == 2) {
            source = 6;
        } else if (RecommendAdapter.getSource(adapter) == 3) {
            source = 7;
        } else {
            source = 8;
        }
        BookConfig builder = new BookConfig.Builder().setBookId(adapter.list.get(position).getId() + "").setType(source).setPosition("p_" + position).build();
        // If BookShelfHelper reports the book as open, it goes straight to the reader with its
        // stored record from BookRepository; otherwise the details page opens.
        if (BookShelfHelper.isOpenReadBook(adapter.list.get(position).getId() + "")) {
            ReadActivity.startActivity(adapter.context, BookRepository.getInstance().getCollBook(adapter.list.get(position).getId() + ""), builder);
        } else {
            BookDetailsActivity.startA(adapter.context, adapter.list.get(position).getId() + "", builder);
        }
        // The event carries the book id, the stored tag position and the row label, such as "p_4"
        // for row 4. With no tag stored (-1), nothing is reported.
        if (RecommendAdapter.getClickedPosition(adapter) != -1) {
            EventReporter.startBookExposureEvent(6, adapter.list.get(position).getId() + "", RecommendAdapter.getClickedPosition(adapter) + "", "p_" + position);
        }
    }
}
