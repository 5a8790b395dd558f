package app.shelf.callbacks;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelsavo.novel.ui.shelf.fragment.ShelfFragment;

/**
 * PURPOSE: Report shelf book visibility on scroll idle
 * DOES: Report visible shelf book IDs when scrolling stops
 */
public class ShelfScrollListener extends RecyclerView.OnScrollListener {

    public final ShelfFragment shelfFragment;

    /**
     * PURPOSE: Create shelf scroll listener
     * DOES: Store fragment reference for reporting
     */
    public ShelfScrollListener(ShelfFragment fragment) {
        this.shelfFragment = fragment;
    }

    /**
     * PURPOSE: Handle scroll state changes
     * TRIGGERS: Called when scrolling starts/stops
     * DOES: If scroll stopped, report visible shelf books
     */
    @Override
    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        // Reports only once scrolling settles, not on every intermediate state, so each stop
        // triggers one round of reports.
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            // Report visible shelf book IDs
            shelfFragment.reportShelfBookIds();
            shelfFragment.reportHotBookIds();
        }
    }

    /**
     * PURPOSE: Handle scroll events
     * DOES: Call super implementation
     */
    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        // The override only calls super, so scrolling itself triggers nothing here.
        super.onScrolled(recyclerView, dx, dy);
    }
}
