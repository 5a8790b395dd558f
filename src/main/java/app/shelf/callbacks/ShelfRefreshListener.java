package app.shelf.callbacks;

import androidx.annotation.NonNull;

import app.core2.SystemInfoStore;
import app.core2.UserSession;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import com.pelsavo.novel.ui.shelf.fragment.ShelfFragment;

/**
 * PURPOSE: Handle shelf refresh event
 * DOES: Reset paging, reload shelf books, and optionally refresh read task
 */
public class ShelfRefreshListener implements OnRefreshListener {

    public final ShelfFragment shelfFragment;

    /**
     * PURPOSE: Create shelf refresh listener
     * DOES: Store fragment reference
     */
    public ShelfRefreshListener(ShelfFragment fragment) {
        this.shelfFragment = fragment;
    }

    /**
     * PURPOSE: Handle shelf refresh event
     * TRIGGERS: Called when user pulls to refresh shelf
     * DOES: Reset paging state, reload shelf books, and optionally refresh read task
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshlayout) {
        // Clear reported book IDs
        shelfFragment.reportedIds.clear();
        // Mark as first load
        ShelfFragment.setFirstLoadOf(shelfFragment, true);
        // Reset pagination
        shelfFragment.page = 1;
        // Load fresh shelf books
        shelfFragment.getPresenter().loadJingxuan(ShelfFragment.getPageOf(shelfFragment));
        shelfFragment.getPresenter().loadShelf();
        // If the welfare switch is on and user logged in, fetch the read task
        if (SystemInfoStore.getInstance().getWelf_sw() == 1 && UserSession.getInstance().isLogin()) {
            // Needs both the welfare switch at 1 and a logged-in user; if either is missing, the
            // read task is not fetched.
            shelfFragment.getPresenter().getReadTask();
        }
    }
}
