/*
 * Touch listener that clears the details screen's touch-active flag while a finger is down or
 * moving. On lift it starts a DelayedShowThread, which sets the flag again after a short pause.
 */
package app.book.listeners;

import android.view.MotionEvent;
import android.view.View;

import com.pelsavo.novel.ui.book.BookDetailsActivity;

public class BookDetailsTouchListener implements View.OnTouchListener {
    final BookDetailsActivity bookDetailsActivity;

    public BookDetailsTouchListener(BookDetailsActivity bookDetailsActivity) {
        this.bookDetailsActivity = bookDetailsActivity;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                BookDetailsActivity.setTouchActive(bookDetailsActivity, false);
            } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
                BookDetailsActivity.setTouchActive(bookDetailsActivity, false);
            } else if (event.getAction() == MotionEvent.ACTION_UP) {
                DelayedShowThread delayedShowThread = new DelayedShowThread(this);
                delayedShowThread.start();
            }
        // Returning false leaves every event unconsumed, so the view's own scrolling and clicks
        // still work.
        return false;
    }
}
