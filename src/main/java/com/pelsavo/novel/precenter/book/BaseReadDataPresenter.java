/*
 * Looks up a chapter by its index in chapterList, which setChapterList supplies. Each lookup first
 * checks the index, then asks BookShelfHelper whether that chapter is cached. A cached chapter is
 * reported to the view at once. An uncached one is downloaded by SingleChapterDownloader, with a
 * callback that depends on the lookup. The early-return and cached paths end with the view's
 * complete(), while the download path leaves the reply to its callback.
 */
package com.pelsavo.novel.precenter.book;

import app.mvp2.CompletionListener;
import ad.download.DebugLog;
import app.book.callback.ReadDataCompleteYbCallback;
import app.book.callback.ReadDataCompleteSbCallback;
import app.book.callback.ReadDataCompleteQbCallback;
import app.book.BookShelfHelper;
import app.book.SingleChapterDownloader;
import app.novel.reader.view.ReaderRecordBaseView;
import app.novel.reader.view.ReaderTaskView;

import com.privalix.baseapplib.BaseApplication;
import com.privalix.baseapplib.mp.BasePresenter;
import com.pelsavo.novel.pagereader.view.TxtChapter;

import java.util.List;

public class BaseReadDataPresenter extends BasePresenter<ReaderTaskView> implements ReaderRecordBaseView<ReaderTaskView> {

    public List<TxtChapter> chapterList;
    /**
     * @Description: 获取指定章节
     */
    public void getChapter(String bookId,int position) {
            // Rejects a null list or an index past the end: with 5 chapters, position 4 passes (5
            // < 5 is false) and position 5 fails (5 < 6).
            if (chapterList == null || chapterList.size() < position + 1) {
                mView.showTaskError();
                CompletionListener mViewrm = mView;
                if (mViewrm != null) {
                    mView.complete();
                }
                return;
            }
            // A cached chapter is not downloaded again; this path reports showTaskError and then
            // complete().
            if (BookShelfHelper.isChapterCached(bookId, chapterList.get(position))) {
                mView.showTaskError();
                CompletionListener mViewrm = mView;
                if (mViewrm != null) {
                    mView.complete();
                }
            } else {
                // The downloader gets the chapter's time, title and url, and
                // ReadDataCompleteYbCallback receives the result.
                SingleChapterDownloader.download(bookId, chapterList.get(position).getTime(), chapterList.get(position).getTitle(),
                        chapterList.get(position).getUrl(), new ReadDataCompleteYbCallback(this));
            }
        }


    /**
     * @Description: 下一章
     */
    public void getNextChapter(String bookId,int position) {
        DebugLog.error("=============pp===" + position);
            // With 5 chapters, position 5 gives 6 > 5 and shows the toast, while position 4
            // continues.
            if ((position + 1) > chapterList.size()) {
                BaseApplication.getInstance().showToast("已经是最后一页了");
                CompletionListener mViewrm = mView;
                if (mViewrm != null) {
                    mView.complete();
                }
                return;
            }
            // Cached chapters here trigger showTaskLoading before complete(); uncached ones are
            // downloaded with ReadDataCompleteQbCallback.
            if (BookShelfHelper.isChapterCached(bookId, chapterList.get(position))) {
                mView.showTaskLoading();
                CompletionListener mViewrm = mView;
                if (mViewrm != null) {
                    mView.complete();
                }
            } else {
                SingleChapterDownloader.download(bookId, chapterList.get(position).getTime(), chapterList.get(position).getTitle(),
                        chapterList.get(position).getUrl(), new ReadDataCompleteQbCallback(this));
            }
    }

    /**
     * @Description: 上一页
     */
    public void getPreChapter(String bookId, int positon) {
        // A missing or empty list, or a negative index, ends the call with complete() alone and no
        // toast.
        if (chapterList == null || chapterList.size() == 0 || positon < 0) {
            CompletionListener mViewrm = mView;
            if (mViewrm != null) {
                mView.complete();
            }
            return;
        }
        if (positon < 0) {
            BaseApplication.getInstance().showToast("这是第一页");
            CompletionListener mViewrm = mView;
            if (mViewrm != null) {
                mView.complete();
            }
            return;
        }
        // A cached previous chapter is reported through showTaskEmpty; otherwise
        // ReadDataCompleteSbCallback handles the download result.
        if (BookShelfHelper.isChapterCached(bookId, chapterList.get(positon))) {
            mView.showTaskEmpty();
                CompletionListener mViewrm = mView;
                if (mViewrm != null) {
                    mView.complete();
            }
        } else {
            SingleChapterDownloader.download(bookId, chapterList.get(positon).getTime(), chapterList.get(positon).getTitle(),
                    chapterList.get(positon).getUrl(), new ReadDataCompleteSbCallback(this));
        }
    }
    public void setChapterList(List<TxtChapter> chapterList) {
        this.chapterList = chapterList;
    }
}
