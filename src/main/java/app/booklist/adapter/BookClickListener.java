/*
 * Opens a book tapped in a BookListAdapter row and reports the tap. onClick builds a BookConfig
 * carrying type 21 and the label "p_" plus the row position, opens the reader or the details page,
 * then sends an exposure event with operation 8 and the same label.
 */
package app.booklist.adapter;

import android.view.View;

import com.pelsavo.novel.bean.book.BookConfig;
import com.pelsavo.novel.pagereader.db.BookRepository;
import com.pelsavo.novel.ui.book.BookDetailsActivity;
import com.pelsavo.novel.ui.book.ReadActivity;

import app.book.BookShelfHelper;
import app.core2.EventReporter;

public class BookClickListener implements View.OnClickListener {
    private final BookListAdapter adapter;
    private final int position;

    public BookClickListener(BookListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        BookConfig config = new BookConfig.Builder()
                .setBookId(adapter.list.get(position).getId() + "")
                .setType(21)
                .setPosition("p_" + position)
                .build();

        // Books that isOpenReadBook accepts go straight to ReadActivity with the record from
        // BookRepository; the rest open BookDetailsActivity. Both receive the same config.
        if (BookShelfHelper.isOpenReadBook(adapter.list.get(position).getId() + "")) {
            ReadActivity.startActivity(adapter.mContext, BookRepository.getInstance().getCollBook(adapter.list.get(position).getId() + ""), config);
        } else {
            BookDetailsActivity.startA(adapter.mContext, adapter.list.get(position).getId() + "", config);
        }

        EventReporter.startBookExposureEvent(
                8, //该操作类型
                adapter.list.get(position).getId() + "",//书籍的id
                adapter.getDisplayMode() + "",//默认传0
                "p_" + position//具体位置
        );
    }
}
