/*
 * Waits one second on its own thread and then calls reportHotBookIds on the fragment. An interrupt
 * during the wait skips the report.
 */
package app.novel.core.ui.shelf.fragment;

import com.pelsavo.novel.ui.shelf.fragment.ShelfFragment;

/**
 * 热门精选刷新后，等列表绑定出可见项，再上报曝光
 */
public class ShelfLoadThread extends Thread {
    private final ShelfFragment fragment;

    public ShelfLoadThread(ShelfFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        try {
            Thread.sleep(1000);
        } catch (InterruptedException e) {
            return;
        }
        fragment.reportHotBookIds();
    }
}
