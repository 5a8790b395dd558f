/*
 * Opens a book tapped in the chase list. It builds a BookConfig with the book id as a string, type
 * 4 and a position label such as "p_3" for row 3. If BookShelfHelper reports the book as open, it
 * starts the reader with the stored book; otherwise it starts the details page. In both cases it
 * then reports event 2 with the same id and label.
 */
package app.booklist.adapter;

import android.view.View;

import app.book.BookShelfHelper;
import app.core2.EventReporter;

import com.pelsavo.novel.bean.book.BookConfig;
import com.pelsavo.novel.pagereader.db.BookRepository;
import com.pelsavo.novel.ui.book.BookDetailsActivity;
import com.pelsavo.novel.ui.book.ReadActivity;

public class BookItemClickListener implements View.OnClickListener {

    public final BookAdapter adapter;
    public final int position;

    public BookItemClickListener(BookAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        BookConfig builder = new BookConfig.Builder().setBookId(adapter.list.get(position).getId() + "").setType(4).setPosition("p_" + position).build();
        if (BookShelfHelper.isOpenReadBook(adapter.list.get(position).getId() + "")) {
            ReadActivity.startActivity(adapter.context, BookRepository.getInstance().getCollBook(adapter.list.get(position).getId() + ""), builder);
        } else {
            BookDetailsActivity.startA(adapter.context, adapter.list.get(position).getId() + "", builder);
        }
        EventReporter.startEventTaskA(2, adapter.list.get(position).getId() + "", "p_" + position);
    }
}
