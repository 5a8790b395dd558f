/*
 * On tap, builds a BookConfig of type 9 with the cell's "p_" position. If
 * BookShelfHelper.isOpenReadBook returns true for the book id, it opens ReadActivity with the
 * CollBookBean from BookRepository; otherwise it opens BookDetailsActivity with the same config.
 * An exposure event with code 10 is reported in both cases.
 */
package app.shelf.adapter;

import android.view.View;

import app.core2.EventReporter;
import app.book.BookShelfHelper;

import com.pelsavo.novel.bean.book.BookConfig;
import com.pelsavo.novel.pagereader.db.BookRepository;
import com.pelsavo.novel.ui.book.BookDetailsActivity;
import com.pelsavo.novel.ui.book.ReadActivity;

/**
 * Opens the clicked hot book and reports the click event.
 */
public class HotBookClickListener implements View.OnClickListener {
    public final HotBookAdapter adapter;
    public final int position;

    public HotBookClickListener(HotBookAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        BookConfig config = new BookConfig.Builder()
                .setBookId("" + adapter.list.get(position).getId())
                .setType(9)
                .setPosition("p_" + position)
                .build();
        // The id is turned into a String with "" + id, and that same string is used as the key for
        // the repository lookup below.
        if (BookShelfHelper.isOpenReadBook("" + adapter.list.get(position).getId())) {
            ReadActivity.startActivity(
                    adapter.mContext,
                    BookRepository.getInstance().getCollBook("" + adapter.list.get(position).getId()),
                    config);
        } else {
            BookDetailsActivity.startA(adapter.mContext, "" + adapter.list.get(position).getId(), config);
        }
        EventReporter.startBookExposureEvent(10, "" + adapter.list.get(position).getId(), "p_" + position);
    }
}
