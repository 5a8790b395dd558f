/*
 * Waits 300 ms off the UI thread, then runs ShowRecommendRunnable on the activity's UI thread. The
 * runnable reads the activity, loader, page view and recommendation view from this thread's
 * fields. An interrupt during the wait means nothing is shown.
 */
package app.book;

import com.pelsavo.novel.customview.book.read.ReadRecommendPageView;
import com.pelsavo.novel.pagereader.view.PageLoader;
import com.pelsavo.novel.pagereader.view.PageView;
import com.pelsavo.novel.ui.book.ReadActivity;

public final class RecommendViewThread extends Thread {

    public final  ReadActivity activity;
    public final  PageLoader loader;
    public final  PageView pageView;
    public final  ReadRecommendPageView recommendView;

    public RecommendViewThread(ReadActivity activity, PageLoader loader, PageView pageView, ReadRecommendPageView recommendView) {
        super();
        this.activity=activity;
        this.loader=loader;
        this.pageView=pageView;
        this.recommendView=recommendView;
    }

    @Override
    public void run() {
        super.run();
        try {
            sleep(300);//休眠0.3秒
            activity.runOnUiThread(new ShowRecommendRunnable(this));
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

}
