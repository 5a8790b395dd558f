/*
 * Starts the download of a single chapter to the file BookManager assigns for the book, chapter id
 * and title, and reports the result through a SingleFileDownloadListener. The method is
 * synchronized on the class, so concurrent calls start their downloads one at a time.
 */
package app.book;

import android.text.TextUtils;

import com.privalix.baseapplib.http.download.FileDownloadManager;
import com.pelsavo.novel.pagereader.db.BookManager;

import app.core2.EventReporter;
import app.download.FileCallback;

import java.io.File;

public class SingleChapterDownloader {

    synchronized public static void download(String bookId, long chapterId, String chapterTitle, String url, FileCallback callback) {
        // An empty address ends the call; the failure is reported only when a callback is given.
        if (TextUtils.isEmpty(url)) {//如果没有返回地址
            if (callback != null) {//回调
                callback.onFailure("获取内容地址失败");
                EventReporter.reportError("获取内容地址失败==bookid=" + bookId + "==" + chapterTitle);
            }
            return;
        }
        File file = BookManager.getFileObj(bookId, chapterId, chapterTitle);
        if (!url.contains("http:") && !url.contains("https:")) {//添加协议头。
            url = "http:" + url;
        }
        FileDownloadManager downloadManager = new FileDownloadManager(new SingleFileDownloadListener(callback, file));
        downloadManager.download(url, file.getParent(), file.getName());
    }

}
