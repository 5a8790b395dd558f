package app.shelf.callbacks;

import androidx.annotation.NonNull;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

import com.pelsavo.novel.ui.shelf.fragment.ShelfFragment;

/**
 * PURPOSE: Load next page of shelf books
 * DOES: Advance the page number and fetch next page
 */
public class ShelfLoadMoreListener implements OnLoadMoreListener {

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
    public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
        // Load more shelf books
        shelfFragment.page++;
        shelfFragment.getPresenter().loadJingxuan(ShelfFragment.getPageOf(shelfFragment));
    }
}
