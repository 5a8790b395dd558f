/*
 * Handles read timer callbacks for a page loader. A banner tick sets the page view's autotoch
 * flag; call posts an empty event on the default EventBus and, when the view was locked against
 * touch, unlocks it and redraws the current page.
 */
package app.pagereader.listener;

import app.bean.download.EmptyHolder;
import app.timing.ReadTimer;

import com.pelsavo.novel.pagereader.view.PageLoader;
import com.pelsavo.novel.pagereader.view.PageView;

import org.greenrobot.eventbus.EventBus;

public class PageLoaderEventHandler implements ReadTimer.ReadTimerListener {

    public final PageLoader pageLoader;

    public PageLoaderEventHandler(PageLoader pageLoader) {
        this.pageLoader = pageLoader;
    }

    @Override
    public void onBannerTick() {
        PageView pageView = pageLoader.mPageView;
        if (null != pageView) {
            pageView.autotoch = true;
        }
    }

    @Override
    public void call() {
        EventBus.getDefault().post(new EmptyHolder());

        // The event is still posted when the loader has no view yet.
        if (null != pageLoader.mPageView) {
            if (!pageLoader.mPageView.iscanTouch) {
                pageLoader.mypagetag=2;
                //固化页面，可点击下一页
                pageLoader.mPageView.iscanTouch = true;
                pageLoader.mPageView.drawCurPage(false);
            }
        }
    }
}
