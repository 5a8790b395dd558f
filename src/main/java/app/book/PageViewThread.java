/*
 * Waits 300 ms off the UI thread and then runs ShowPageViewRunnable on the activity's UI thread.
 * That runnable reads this thread's fields for the activity, loader, page view and view to show.
 * An interrupt during the wait means nothing is shown.
 */
package app.book;

import android.view.View;

import com.pelsavo.novel.pagereader.view.PageLoader;
import com.pelsavo.novel.pagereader.view.PageView;
import com.pelsavo.novel.ui.book.ReadActivity;

public final class PageViewThread extends Thread {

    public final  ReadActivity activity;
    public final  PageLoader loader;
    public final  PageView pageView;
    public final  View view;

    public PageViewThread(ReadActivity activity, PageLoader loader, PageView pageView, View view) {
        super();
        this.activity=activity;
        this.loader=loader;
        this.pageView=pageView;
        this.view=view;
    }

    @Override
    public void run() {
        super.run();
        try {
            sleep(300);//休眠0.3秒
            activity.runOnUiThread(new ShowPageViewRunnable(this));
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

}
