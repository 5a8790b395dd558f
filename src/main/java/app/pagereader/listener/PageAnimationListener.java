/*
 * Lets a page turn animation ask the page view whether a next or previous page exists, and tell it
 * a turn was cancelled, by forwarding each callback straight to the view.
 */
package app.pagereader.listener;

import com.pelsavo.novel.pagereader.animation.PageAnimation;
import com.pelsavo.novel.pagereader.view.PageView;

public class PageAnimationListener implements PageAnimation.OnPageChangeListener{

    public final PageView pageView;

    public PageAnimationListener(PageView pageView) {
        this.pageView = pageView;
    }

    @Override
    public boolean hasNext() {
        return pageView.hasNextPage();
    }

    @Override
    public boolean hasPrev() {
        return pageView.hasPrevPage();
    }

    @Override
    public void pageCancel() {
        pageView.pageCancel();
    }
}
