/*
 * Handles the result of one chapter download in a chain that fetches a book's chapters one after
 * another. On success it reads the index shared with the ChapterDownloader. After the last chapter
 * it hands this chapter's file to the callback. Otherwise it advances the index and asks the
 * downloader for the next chapter, which builds a fresh listener. A failure ends the chain and
 * forwards the message.
 */
package app.book;

import com.privalix.baseapplib.http.download.FileDownloadManager;

import app.download.FileCallback;
import ad.download.DebugLog;

import java.io.File;
import java.util.List;

public class ChapterDownloadListener  implements FileDownloadManager.FileDownloadListener{

    public final ChapterDownloader downloader;
    public final List chapters;
    public final File file;
    public final FileCallback callback;
    public final String bookId;

    public ChapterDownloadListener(ChapterDownloader downloader, List chapters, File file, FileCallback callback, String bookId) {
        this.downloader = downloader;
        this.chapters = chapters;
        this.file = file;
        this.callback = callback;
        this.bookId = bookId;
    }

    @Override
    public void onProgressChange(String prog, String prog2) {
    }

    @Override
    public void onFail(String msg) {
        if (callback != null) {//回调
            callback.onFailure(msg);
        }
        DebugLog.error("tag=======下载失败=" + msg);
    }

    @Override
    public void onSucceed(String url, String dir, String fileName) {
        // Example: with 3 chapters and index 2, 2 + 1 == 3 so the chain ends; with index 0 it
        // moves on to chapter 1.
        if (ChapterDownloader.getIndex(downloader) + 1 == chapters.size()) {
            DebugLog.error("tag=======下载完成" + file.getAbsolutePath());
            if (callback != null) {//回调
                callback.onSuccess(file);
            }
        } else {
            //下载下一个
            ChapterDownloader.incrementIndex(downloader);
            DebugLog.error("tag=======下载+index=" + ChapterDownloader.getIndex(downloader));
            // The index is advanced first because downloadChapter picks the chapter at the current
            // index.
            downloader.downloadChapter(bookId, chapters, callback);
        }
    }

}
