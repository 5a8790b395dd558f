package app.shelf.callbacks;

import com.pelsavo.novel.ui.shelf.fragment.ShelfFragment;

/**
 * PURPOSE: Refresh shelf view when run
 * DOES: Call initView to refresh shelf books
 */
public class ShelfRefreshRunnable implements Runnable {
    
    public final ShelfFragment shelfFragment;
    
    /**
     * PURPOSE: Create shelf refresh runnable
     * DOES: Store fragment reference for refresh delegation
     */
    public ShelfRefreshRunnable(ShelfFragment fragment) {
        this.shelfFragment = fragment;
    }
    
    /**
     * PURPOSE: Refresh shelf view
     * DOES: Call initView static method
     */
    @Override
    public void run() {
        // Each run repeats the fragment's full view setup and does not just refresh the data.
        shelfFragment.initView();
    }
}
