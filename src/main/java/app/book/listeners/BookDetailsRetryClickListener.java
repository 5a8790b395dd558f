/*
 * Retry button handler for the book details screen: it switches to the loading view and asks the
 * presenter to fetch the book details again for the screen's book id.
 */
package app.book.listeners;

import android.view.View;

import com.pelsavo.novel.ui.book.BookDetailsActivity;

public class BookDetailsRetryClickListener implements View.OnClickListener {

    private final BookDetailsActivity bookDetailsActivity;

    public BookDetailsRetryClickListener(BookDetailsActivity bookDetailsActivity) {
        this.bookDetailsActivity = bookDetailsActivity;
    }

    @Override
    public void onClick(View v) {
        bookDetailsActivity.showLoadingView();
        bookDetailsActivity.getPresenter().getBookDeatial(BookDetailsActivity.getBookId(bookDetailsActivity));
    }
}
