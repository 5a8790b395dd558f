/*
 * Worker thread that sleeps 200 ms and then sets the details screen's touch-active flag through
 * the activity held by the listener that started it; an interrupted sleep leaves the flag cleared.
 */
package app.book.listeners;

import com.pelsavo.novel.ui.book.BookDetailsActivity;

public class DelayedShowThread extends Thread {
    private final BookDetailsTouchListener touchListener;

    public DelayedShowThread(BookDetailsTouchListener touchListener) {
        this.touchListener = touchListener;
    }

    @Override
    public void run() {
        super.run();
        try {
            sleep(200);
            BookDetailsActivity.setTouchActive(touchListener.bookDetailsActivity, true);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }
}
