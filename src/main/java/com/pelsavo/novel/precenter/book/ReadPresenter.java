/*
 * Drives the network side of the reading screen: book details, chapter directory, chapter
 * downloads, ad configuration, reading tasks and red-envelope rewards. Most request methods build
 * a string map of query parameters and issue a GET through HttpCall. Each pairs a response-type
 * object with a callback that both hold this presenter, and some callbacks also receive the book
 * id, a position or the chapter number. Chapter content goes through ChapterDownloader instead.
 * setView sets the view, and detachView releases it and cancels any pending chapter subscription.
 */
package com.pelsavo.novel.precenter.book;

import android.text.TextUtils;

import app.book.callback.ReadCouponAdCallback;
import app.book.callback.ReadPageOutType;
import app.book.callback.ReadObjectType;
import app.book.callback.ReadDataCallback;
import app.book.callback.ReadCouponType;
import app.book.callback.ReadCouponCallback;
import app.book.callback.ReadPageCallback;
import app.book.callback.ReadDownloadCallback;
import app.book.callback.ReadAdvertisementType;
import app.book.callback.ReadAdvertisementCallback;
import app.book.callback.ReadBaseType;
import app.book.callback.ReadAdRefreshCallback;
import app.book.callback.ReadTaskListType;
import app.book.callback.ReadTaskListCallback;
import app.book.callback.ReadTypeToken;
import app.book.callback.ReadTimeRewardCallback;
import app.book.callback.ReadBaseTypeToken;
import app.book.callback.ReadRefreshCallback;
import app.book.callback.CollBookTypeToken;
import app.book.callback.CollBookCheckCallback;
import app.book.callback.RedenvelopesTypeToken;
import app.book.callback.RedenvelopesCallback;
import app.book.callback.GiveCouponTypeToken;
import app.book.BookShelfHelper;
import app.book.ChapterDownloader;
import app.timing.ReadTimer;
import app.core2.SystemInfoStore;
import app.core2.EventReporter;
import app.novel.reader.view.ReaderContract;
import app.novel.reader.view.ReadTaskView;

import com.privalix.baseapplib.BaseApplication;
import com.privalix.baseapplib.mp.BasePresenter;
import com.pelsavo.novel.bean.book.BookChapterBean;
import com.pelsavo.novel.http.HttpCall;
import com.pelsavo.novel.http.HttpContents;
import com.pelsavo.novel.pagereader.view.TxtChapter;

import org.reactivestreams.Subscription;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ReadPresenter extends BasePresenter<ReadTaskView> implements ReaderContract<ReadTaskView> {
    public static final String TAG = "ReadPresenter";
    /**
     * Page number sent by loadCategory; starts at 1.
     */
    public int page = 1;
    /**
     * Set through setIsCance; starts true.
     */
    public boolean isCanned = true;
    public ArrayList<BookChapterBean> bookSectionItems = new ArrayList<>();
    /**
     * Pending chapter subscription, cancelled in detachView when present.
     */
    public Subscription mChapterSub;

    /**
     * @Description: 释放
     */
    @Override
    public void detachView() {
        // The parent detach runs first. Any chapter subscription is then cancelled so its
        // publisher stops delivering chapter data.
        super.detachView();
        if (mChapterSub != null)
            mChapterSub.cancel();
    }

    /**
     * @Description: 获取书籍信息
     */
    @Override
    public void getCheckBookDeatial(String book_id, int posit) {
        HashMap<String, String> params = new HashMap<>();
        params.put("book_id", book_id);
        // posit and book_id are not sent to the server; they travel only to CollBookCheckCallback.
        HttpCall.create().get(params, HttpContents.BOOKDEATIAL_URL, new CollBookTypeToken(this), new CollBookCheckCallback(this, posit, book_id));
    }

    /**
     * @Description: 获取阅读任务
     */
    @Override
    public void getReadTask() {
        //开关不为1时不获取
        if (SystemInfoStore.getInstance().getWelf_sw() != 1) {
            return;
        }
        HashMap<String, String> params = new HashMap<>();
        // The request needs no query parameters and is sent with an empty map.
        HttpCall.create().get(params, HttpContents.GET_READTASK_URL, new ReadTaskListType(this), new ReadTaskListCallback(this));
    }

    /**
     * @Description: 领取红包
     */
    @Override
    public void giveEnvelopes(String book_id, String chapter_num, String good_type, String redbag_id, String type) {
        HashMap<String, String> params = new HashMap<>();
        params.put("book_id", book_id);
        params.put("chapter_num", chapter_num);
        params.put("good_type", good_type);
        // type is skipped only when null, so an empty string is still sent. redbag_id is skipped
        // when null or empty, because TextUtils.isEmpty treats both alike.
        if (type != null)
            params.put("type", type);
        if (!TextUtils.isEmpty(redbag_id)) {  //领取红包id
            params.put("redbag_id", redbag_id);
        }
        // The reply goes to ReadCouponAdCallback together with the book id and chapter number.
        HttpCall.create().get(params, HttpContents.REDBAG_GIVE_URL, new GiveCouponTypeToken(this), new ReadCouponAdCallback(this, book_id, chapter_num));
    }

    //检查红包可领取状态
    @Override
    public void checkEnvelopes(String book_id, String chapter_num) {
        HashMap<String, String> params = new HashMap<>();
        params.put("book_id", book_id);
        params.put("chapter_num", chapter_num);
        HttpCall.create().get(params, HttpContents.REDBAG_CHECK_URL, new RedenvelopesTypeToken(this), new RedenvelopesCallback(this));
    }

    //检查新人红包
    @Override
    public void checkNewPeople(String book_id, String chapter_num) {
        HashMap<String, String> params = new HashMap<>();
        params.put("book_id", book_id);
        params.put("chapter_num", chapter_num);
        HttpCall.create().get(params, HttpContents.CHECK_NEW_PEPLE_URL, new ReadCouponType(this), new ReadCouponCallback(this));
    }

    //领取新人红包
    @Override
    public void giveNewPeople(String book_id, String chapter_num) {
        HashMap<String, String> params = new HashMap<>();
        params.put("book_id", book_id);
        params.put("chapter_num", chapter_num);
        HttpCall.create().get(params, HttpContents.GIVE_NEW_PEPLE_URL, new ReadObjectType(this), new ReadDataCallback(this));
    }

    /**
     * @Description: 加载广告配置
     */
    @Override
    public void loadAdvertisement(String book_id, String chapter_num) {
        // The reading timer's minute counter restarts every time ad configuration is requested,
        // before the request is sent.
        ReadTimer.getInstance().resetMinuteCounter();
        HashMap<String, String> params = new HashMap<>();
        params.put("book_id", book_id);
        params.put("chapter_num", chapter_num);
        HttpCall.create().get(params, HttpContents.GUANGGAOCONFIG_URL, new ReadAdvertisementType(this), new ReadAdvertisementCallback(this));
    }

    /**
     * @Description: 加载目录
     */
    @Override
    public void loadCategory(String book_id) {
        HashMap<String, String> params = new HashMap<>();
        params.put("book_id", book_id);
        // Page size is fixed at 2000, and the page number is read from the page field at call
        // time.
        params.put("size", "2000");
        params.put("page", page + "");
        HttpCall.create().get(params, HttpContents.CHAPTERDIR_URL, new ReadPageOutType(this), new ReadPageCallback(this, book_id));
    }

    @Override
    public void loadChapter(String book_id, List<TxtChapter> chapters) {
        // Only the first chapter's url is checked. If it is null or empty, the view is asked to
        // retry, the book's cached ids are cleared, a toast is shown, and an error is reported
        // with the book id and chapter number. No download starts.
        if (chapters.size() > 0 && TextUtils.isEmpty(chapters.get(0).getUrl())) {
            if (mView != null) {
                mView.showRetry();
            }
            BookShelfHelper.clearCatchIds(book_id);
            BaseApplication.getInstance().showToast("该章节存在异常，请联系客服！");
            EventReporter.reportError("内容地址为空===bookid=" + book_id + "chapter_num=" + chapters.get(0).getChapter_num());
            return;
        }
        // An empty list skips the check and still reaches ChapterDownloader, which is sized by the
        // chapter count; for example, 3 chapters give new ChapterDownloader(3).
        new ChapterDownloader(chapters.size()).downloadChapter(book_id, chapters, new ReadDownloadCallback(this));
    }

    //提交精品书阅读任务
    @Override
    public void postJingpinReadTask(String taskId) {
        HashMap<String, String> params = new HashMap<>();
        params.put("task_id", taskId);
        // Only the task id is sent; ReadRefreshCallback handles the reply.
        HttpCall.create().get(params, HttpContents.JING_BOOK_READTASK_URL, new ReadBaseTypeToken(this), new ReadRefreshCallback(this));
    }

    /**
     * @Description: 提交阅读时长
     */
    @Override
    public void postReadTask(String read_time) {
        HashMap<String, String> params = new HashMap<>();
        params.put("read_time", read_time);
        // read_time is sent exactly as supplied, as a string.
        HttpCall.create().get(params, HttpContents.POSTREADTASK_URL, new ReadTypeToken(this), new ReadTimeRewardCallback(this));
    }

    /**
     * @Description: 刷新广告
     */
    @Override
    public void refshAd(String book_id, String chapter_num) {
        HashMap<String, String> params = new HashMap<>();
        // The request carries no parameters; book_id and chapter_num reach only
        // ReadAdRefreshCallback.
        HttpCall.create().get(params, HttpContents.GIVENO_ADTIME_URL, new ReadBaseType(this), new ReadAdRefreshCallback(this, book_id, chapter_num));
    }

    /**
     * @Description: 设置是否停止
     */
    @Override
    public void setIsCance(boolean isBool) {
        isCanned = isBool;
    }

    @Override
    public void setView(ReadTaskView mView) {
        this.mView = mView;
    }
}
