/*
 * Downloads every chapter of one book in catalogue order, one chapter at a time, as a started
 * service that returns no binder. onStartCommand takes a book id only while idle. It loads the
 * chapter list from the local repository, or asks the server for it through loadCategory.
 * startDownload then resumes from the task's saved downloaded count, and downloadChapter walks
 * bookSectionItems by index. Progress and completion go out on EventBus as one DownloadState, and
 * stopDownload marks the service idle and saves the task.
 */
package com.pelsavo.novel.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import androidx.annotation.Nullable;

import ad.download.DebugLog;
import app.bean.download.DownloadState;
import app.player.listeners.ChapterPageCallback;
import app.player.listeners.DownloadFileCallback;
import app.player.listeners.PageOutTypeToken;
import app.book.SingleChapterDownloader;
import app.core2.DeviceInfo;

import com.privalix.baseapplib.BaseApplication;
import com.pelsavo.novel.bean.book.BookChapterBean;
import com.pelsavo.novel.bean.book.BookDownTask;
import com.pelsavo.novel.http.HttpCall;
import com.pelsavo.novel.http.HttpContents;
import com.pelsavo.novel.pagereader.db.BookManager;
import com.pelsavo.novel.pagereader.db.BookRepository;
import com.pelsavo.novel.pagereader.utils.RxUtils;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

public class DownBookSercive extends Service {


    public  BookDownTask bookDownTask;
    public CompositeDisposable mDisposable;

    /**
     * Position in bookSectionItems of the chapter being handled; startDownload seeds it from the
     * saved downloaded count.
     */
    public int index=0;

    /**
     * True means a new book id may be accepted; onCreate and stopDownload set it, and
     * onStartCommand clears it when it takes a book.
     */
    public boolean idle=false;
    public String downloadingBookId="";

    public DownloadState downBean;

    // Accessors used by the download callbacks
    public static DownloadState getDownBean(DownBookSercive service) {
        return service.downBean;
    }

    public static ArrayList getBookSectionItems(DownBookSercive service) {
        return service.bookSectionItems;
    }

    /**
     * Pre-increments, so the returned value is the page to request next: page 1 becomes 2 and 2 is
     * returned.
     */
    public static int nextPage(DownBookSercive service) {
        return ++service.page;
    }

    public static int getIndex(DownBookSercive service) {
        return service.index;
    }

    public static int nextIndex(DownBookSercive service) {
        return ++service.index;
    }

    public static BookDownTask getBookDownTask(DownBookSercive service) {
        return service.bookDownTask;
    }

    public static void callStopDownload(DownBookSercive service) {
        service.stopDownload();
    }

    public static void callStartDownload(DownBookSercive service, String bookId) {
        service.startDownload(bookId);
    }

    /**
     * Runs on completion and from onDestroy; saving the task keeps its progress for a later
     * resume.
     */
    public final void stopDownload() {
        idle=true;
        DeviceInfo.initialized=false;
        DebugLog.error("服务停止");
        if(bookDownTask != null) {
            BookRepository.getInstance().saveNewDown(bookDownTask);
        }
    }
    public void downloadChapter(String bookId) { // 单本下载所有章节,章节目录顺序
        DebugLog.error("down==size="+bookSectionItems.size()+"==="+index);
        // An index past the last entry means the book is done; with an empty list and index 0 this
        // also holds (0+1 > 0), so completion is posted at once.
        if (index +1> bookSectionItems.size()) {// 全部下载完成
            bookDownTask.setDownState(2);
            downBean.setState(2);
            DebugLog.error("down==下载完成");
            EventBus.getDefault().post(downBean);

            stopDownload();
            stopSelf();
            return;
        }
        File file = BookManager.getFileObj(bookId, bookSectionItems.get(index).getTime(), bookSectionItems.get(index).getTitle());
        if (file.exists()) {
            downBean.setState(1);
            // Counts the current chapter as done: with 40 chapters and index 9, (9+1)/40*100 =
            // 25.0; parsing to double avoids integer division.
            double schedule = (Double.parseDouble("" + (index + 1)) / bookSectionItems.size()) * 100;
            downBean.setProgress(schedule);
            // When the last chapter's file already exists, completion is flagged before the post
            // below, so that single event carries state 2 and progress 100.
            if (index + 1 == bookSectionItems.size()) {// 全部下载完成
                bookDownTask.setDownState(2);
                downBean.setState(2);
                DebugLog.error("down==下载完成");

                stopDownload();
                stopSelf();
            }
            EventBus.getDefault().post(downBean);
            // Recurses once per chapter whose file already exists, so a long run of present files
            // deepens the call stack.
            if (index + 1 < bookSectionItems.size()) {
                index++;
                downloadChapter(bookId);
            }
        } else {
            // Missing file: the download runs asynchronously, and nothing here advances index; the
            // result goes to the callback built with this service and bookId.
            SingleChapterDownloader.download(bookId, bookSectionItems.get(index).getTime(), bookSectionItems.get(index).getTitle(), bookSectionItems.get(index).getUrl(), new DownloadFileCallback(this,bookId));
        }
    }

    public final void startDownload(String bookId) { // 加入下载目录（顺序), 开始下载
        // A stored task resumes where it stopped; otherwise a new task is sized to the chapter
        // list.
        if (BookRepository.getInstance().getBookDownTask(bookId) != null){
            bookDownTask=BookRepository.getInstance().getBookDownTask(bookId);
        }else {
            bookDownTask = new BookDownTask(bookId, bookSectionItems.size(), 0,2);
        }
        // Resume point: a task with 12 chapters already counted starts at index 12.
        index=bookDownTask.getHaveDowncount();
        downloadChapter(bookId);
    }

    public void addDisposable(Disposable disposable) {
        if (mDisposable == null) {
            mDisposable = new CompositeDisposable();
        }
        mDisposable.add(disposable);
    }

    public DownBookSercive() {
    }
    public ArrayList<BookChapterBean> bookSectionItems=new ArrayList<>();
    public int page=1;
    /**
     * Requests one page of up to 3000 chapter entries for the current page number.
     */
    public void loadCategory(String bookId) {
        HashMap hashMap = new HashMap<>();//请求参数
        hashMap.put("book_id", bookId);
        hashMap.put("size", "3000");
        hashMap.put("page", page+"");
        HttpCall.create().get(hashMap, HttpContents.CHAPTERDIR_URL, new PageOutTypeToken(this), new ChapterPageCallback(this,bookId));
    }
    @Override
    public void onCreate() {
        super.onCreate();
        idle=true;
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mDisposable != null) {
            mDisposable.dispose();
        }
        stopDownload();
    }


    @Override
    public int onStartCommand(final Intent intent, int flags, int startId) {
        if (intent==null){
            return super.onStartCommand(intent, flags, startId);
        }
        String bookId = intent.getStringExtra("bookid");
        DeviceInfo.initialized=true;

        // One book at a time: a busy service keeps its current work and only shows a toast, which
        // differs by whether the same book was asked for again.
        if (idle){
            idle=false;
            downloadingBookId=bookId;

            downBean = new DownloadState();
            downBean.setBookId(bookId);
            // A subscription error leaves data null and falls through to loadCategory, as an empty
            // local list does.
            addDisposable(BookRepository.getInstance().getBookChaptersInRx(bookId).compose(RxUtils::toSimpleSingle).subscribe((data, error) -> {
                if (data != null && data.size() > 0) {
                    bookSectionItems.addAll(data);
                    startDownload(bookId);
                }else {
                    loadCategory(bookId);
                }
            }));

        }else {
            if (downloadingBookId.equals(bookId)){
                BaseApplication.getInstance().showToast("该书正在下载中");
            }else {
                BaseApplication.getInstance().showToast("正在下载其他书本，请稍后操作");
            }
        }


        return super.onStartCommand(intent, flags, startId);
    }

}
