/*
 * Runnable that calls the page loader's updateTime, so the time update can be scheduled as a task.
 */
package app.pagereader.listener;

import com.pelsavo.novel.pagereader.view.PageLoader;

public class TimeUpdateRunnable implements Runnable{

    public final PageLoader pageLoader;

    public TimeUpdateRunnable(PageLoader pageLoader) {
        this.pageLoader = pageLoader;
    }

    @Override
    public void run() {
        pageLoader.updateTime();
    }
}
