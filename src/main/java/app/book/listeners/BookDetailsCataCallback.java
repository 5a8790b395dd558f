/*
 * Chapter-list callback for the book details screen: tapping an entry opens the reader at that
 * chapter.
 */
package app.book.listeners;

import com.pelsavo.novel.customview.book.read.ReadCataView;
import com.pelsavo.novel.ui.book.BookDetailsActivity;
import com.pelsavo.novel.ui.book.ReadActivity;

public class BookDetailsCataCallback implements ReadCataView.ReadCataCallback {

    private final BookDetailsActivity bookDetailsActivity;

    public BookDetailsCataCallback(BookDetailsActivity bookDetailsActivity) {
        this.bookDetailsActivity = bookDetailsActivity;
    }

    @Override
    public void itemClick(int pos) {
        // The chosen position is written into the shared book bean before ReadActivity is started,
        // so the reader receives a book already pointing at that chapter.
        BookDetailsActivity.getBookBean(bookDetailsActivity).setRead_chapter(pos);
        bookDetailsActivity.finish();
        ReadActivity.startActivity(bookDetailsActivity, BookDetailsActivity.getBookBean(bookDetailsActivity), BookDetailsActivity.getReadSource(bookDetailsActivity));
    }

    @Override
    public void saveCall(int position) {

    }
}
