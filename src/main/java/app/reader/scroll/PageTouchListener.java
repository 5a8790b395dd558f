package app.reader.scroll;

import android.view.MotionEvent;
import android.view.View;

import app.timing.ReadTimer;

import com.pelsavo.novel.ui.book.fragment.ScrollPageFragment;

/**
 * Touch event handler for the scroll-mode RecyclerView.
 * <p>
 * On ACTION_UP: updates the bottom bar position and flushes the pending timer work.
 * On ACTION_DOWN: no-op.
 */
public class PageTouchListener implements View.OnTouchListener {

    private final ScrollPageFragment scrollFragment;

    public PageTouchListener(ScrollPageFragment scrollFragment) {
        this.scrollFragment = scrollFragment;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                break;
            }
            case MotionEvent.ACTION_UP: {
                // This runs on every finger lift, taps as well as drags.
                scrollFragment.chanButtomPosi();
                ReadTimer.getInstance().flushPending();
                break;
            }
        }
        // Returning false leaves the event unconsumed, so the RecyclerView still scrolls.
        return false;
    }
}
