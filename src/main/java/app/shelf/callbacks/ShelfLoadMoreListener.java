package app.shelf.callbacks;

import androidx.annotation.NonNull;

import c.q.a.b.d.a.f_2;
import c.q.a.b.d.c.e_2;

import com.pelsavo.novel.ui.shelf.fragment.ShelfFragment;

/**
 * PURPOSE: Load next page of shelf books
 * DOES: Advance the page number and fetch next page
 */
public class ShelfLoadMoreListener implements e_2 {

    public final ShelfFragment shelfFragment;

    /**
     * PURPOSE: Create shelf load more listener
     * DOES: Store fragment reference for pagination
     */
    public ShelfLoadMoreListener(ShelfFragment fragment) {
        this.shelfFragment = fragment;
    }

    /**
     * PURPOSE: Handle shelf load more event
     * TRIGGERS: Called when user scrolls to bottom of shelf
     * DOES: Advance page, and fetch next page
     */
    @Override
    public void b(@NonNull f_2 refreshlayout) {
        // Load more shelf books
        ShelfFragment.nextPageOf(shelfFragment);
        shelfFragment.getPresenter().loadShelfBooks(ShelfFragment.getPageOf(shelfFragment));
    }
}
