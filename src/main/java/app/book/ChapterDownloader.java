/*
 * Downloads a list of chapters in order, keeping the current position in index. Each
 * downloadChapter call resolves the chapter at index to a local file. It then starts a
 * FileDownloadManager download whose ChapterDownloadListener advances index and calls back in
 * until the list is done.
 */
package app.book;

import android.text.TextUtils;

import com.privalix.baseapplib.http.download.FileDownloadManager;
import com.pelsavo.novel.pagereader.db.BookManager;
import com.pelsavo.novel.pagereader.view.TxtChapter;

import app.core2.EventReporter;
import app.download.FileCallback;
import ad.download.DebugLog;

import java.io.File;
import java.util.List;

public class ChapterDownloader {
    public int limit = 0;
    /**
     * Position of the chapter being fetched; starts at 0 and is advanced by the listener through
     * incrementIndex.
     */
    public int index = 0;

    public ChapterDownloader(int limit) {
        this.limit = limit;
        this.index = 0;
    }

    /**
     * 下载章节
     */
    synchronized public void downloadChapter(String bookId, List<TxtChapter> chapters, FileCallback callback) {
        // A negative limit or an index past the end fails with an empty message, e.g. 3 chapters
        // and index 3 gives 4 > 3; an empty list fails on the first call.
        if (limit < 0 || index + 1 > chapters.size()) {
            if (callback != null) {//回调
                callback.onFailure("");
            }
        } else {
            String url = chapters.get(index).getUrl();
            if (!TextUtils.isEmpty(url) && !url.contains("http:") && !url.contains("https:")) {
                url = "http:" + url;
            }
            // The chapter's time value serves as the chapter id in the file path.
            long chapterId = chapters.get(index).getTime();
            String chapterTitle = chapters.get(index).getTitle();
            if (TextUtils.isEmpty(url)) {//如果没有返回地址
                DebugLog.error("tag=======获取内容地址失败");
                if (callback != null) {//回调
                    callback.onFailure("获取内容地址失败");
                    EventReporter.reportError("获取内容地址失败==bookid=" + bookId + "==" + chapterTitle);
                    return;
                }
            }

            File file = BookManager.getFileObj(bookId, chapterId, chapterTitle);
            // Each chapter gets its own manager and listener; the listener holds this downloader
            // so it can continue the chain.
            FileDownloadManager downloadManager = new FileDownloadManager(new ChapterDownloadListener(this, chapters, file, callback, bookId));
            downloadManager.download(url, file.getParent(), file.getName());
        }
    }

    public static int getIndex(ChapterDownloader downloader) {
        return downloader.index;
    }

    public static int incrementIndex(ChapterDownloader downloader) {
        return ++downloader.index;
    }
}
