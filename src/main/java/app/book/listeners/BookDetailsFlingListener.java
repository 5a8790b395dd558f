/*
 * Gesture listener that treats a leftward fling on the book details screen as a request to open
 * the reader.
 */
package app.book.listeners;

import android.view.GestureDetector;
import android.view.MotionEvent;

import com.pelsavo.novel.ui.book.BookDetailsActivity;
import com.pelsavo.novel.ui.book.ReadActivity;

public class BookDetailsFlingListener extends GestureDetector.SimpleOnGestureListener {
    private final BookDetailsActivity bookDetailsActivity;

    public BookDetailsFlingListener(BookDetailsActivity bookDetailsActivity) {
        this.bookDetailsActivity = bookDetailsActivity;
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        // Only leftward distance counts. For example, a fling from x=500 to x=250 travels 250 px
        // and passes. A 150 px swipe, any rightward swipe, or a null event returns false so other
        // handlers may act.
        if (e1 != null && e2 != null && e1.getX() - e2.getX() > 200) {
            if ((BookDetailsActivity.getBookBean(bookDetailsActivity) != null) && BookDetailsActivity.isBookLoaded(bookDetailsActivity)) {
                bookDetailsActivity.finish();
                ReadActivity.startActivity(bookDetailsActivity, BookDetailsActivity.getBookBean(bookDetailsActivity), BookDetailsActivity.getReadSource(bookDetailsActivity));
            }
            // The fling is reported as consumed even when the book bean is null or not yet loaded;
            // in that case nothing opens.
            return true;
        }
        return false;
    }
}
