/*
 * Waits 300 ms on its own thread, then on the UI thread reveals the ad overlay and the no-ad
 * button if the current page is still type 1.
 */
package app.book.listeners;

import android.view.View;

import app.book.ReadViewHelper;

import com.pelsavo.novel.ui.book.ReadActivity;

/**
 * 翻到广告页后，等翻页动画走完再显出广告层和免广告按钮
 */
public class AdShowDelayThread extends Thread {

    public final ReadActivity activity;

    public AdShowDelayThread(ReadActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        try {
            sleep(300);
        } catch (InterruptedException e) {
            return;
        }
        activity.runOnUiThread(this::show);
    }

    public void show() {
        if (activity.mPageLoader == null || activity.frameLayout == null) return;
        // The page may have changed during the wait, so the type is read again at show time; any
        // other page leaves the overlay as it is.
        if (activity.mPageLoader.getCurPage() != null && activity.mPageLoader.getCurPage().type == 1) {
            activity.frameLayout.setVisibility(View.VISIBLE);
            ReadViewHelper.showNoAdButton(activity);
        }
    }
}
