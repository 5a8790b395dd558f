/*
 * Declares the reading-screen view that receives results. It covers task states, ad, red-envelope
 * and coupon beans, a collected book, task items and chapters, plus empty, loading, retry and
 * generic-result displays.
 */
package app.novel.reader.view;

import app.mvp2.CompletionListener;

import com.pelsavo.novel.bean.book.AdvertisementName;
import com.pelsavo.novel.bean.book.BookChapterBean;
import com.pelsavo.novel.bean.book.CollBookBean;
import com.pelsavo.novel.bean.book.ReadRedenvelopesBean;
import com.pelsavo.novel.bean.user.GiveCouponBean;
import com.pelsavo.novel.customview.book.ReadTaskItemBean;

import java.util.ArrayList;
import java.util.List;

public interface ReadTaskView  extends CompletionListener {
    void showTasksDone();

    void showNoTasks();

    void showAdvertisement(AdvertisementName entity);
    void showRedEnvelope(ReadRedenvelopesBean bnb);
    /**
     * This and showGiveCoupon take the same GiveCouponBean type, so a caller chooses by method
     * rather than by argument.
     */
    void showCoupon(GiveCouponBean coupon);

    void showCollectedBook(CollBookBean collection);
    void showGiveCoupon(GiveCouponBean data);
    void showTaskItems(ArrayList<ReadTaskItemBean> data);
    void showBookChapters(List<BookChapterBean> chapterList);

    void showEmptyState();

    /**
     * Takes any Object, so an implementation has to check its runtime type before using it.
     */
    void showResult(Object result);

    void hideLoading();

    void showRetry();
}
