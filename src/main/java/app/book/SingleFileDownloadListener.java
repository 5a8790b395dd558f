/*
 * Forwards one file download's outcome to a FileCallback. Success passes the target file given at
 * construction, not the directory and name the manager reports. Failure passes the message on and
 * logs it, and progress updates are ignored.
 */
package app.book;

import com.privalix.baseapplib.http.download.FileDownloadManager;

import app.download.FileCallback;
import ad.download.DebugLog;

import java.io.File;

/**
 * 下载章节回调管理者
 */
public final class SingleFileDownloadListener implements FileDownloadManager.FileDownloadListener {

    public final FileCallback callback;
    public final File file;

    public SingleFileDownloadListener(FileCallback callback, File file) {
        this.callback = callback;
        this.file = file;
    }

    @Override
    public void onProgressChange(String progress, String percentageProgress) {
    }

    @Override
    public void onFail(String msg) {
        if (callback != null) {//回调
            callback.onFailure(msg);
        }
        DebugLog.error("=下载失败==" + msg);

    }

    @Override
    public void onSucceed(String url, String dir, String fileName) {
        if (callback != null) {//回调
            callback.onSuccess(file);
        }
    }

}
