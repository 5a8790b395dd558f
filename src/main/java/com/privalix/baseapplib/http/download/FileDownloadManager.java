/*
 * download starts a new DownloadThread for each call, passing this manager along with the save
 * directory, file name and url. stop cancels the calls held in the shared map. A success is posted
 * to the main thread through HandlerManager as a SuccessNotifier, so the listener is invoked
 * there.
 */
package com.privalix.baseapplib.http.download;

import app.http.download.DownloadThread;
import app.http.download.SuccessNotifier;

import java.io.File;
import java.text.DecimalFormat;
import java.util.HashMap;

import okhttp3.Call;
import okhttp3.OkHttpClient;

/**
 * 文件下载管理：每个文件一个下载线程，结果在主线程回调
 */
public class FileDownloadManager {

    public final OkHttpClient okHttpClient = OkHttpManager.getNormalClient();
    public final HashMap<String, Call> downloadCallMap = new HashMap<>();
    /**
     * Formats numbers to two decimals, for example 0.5 becomes "0.50".
     */
    public final DecimalFormat decimalFormat = new DecimalFormat("0.00");
    public final FileDownloadListener fileDownloadListener;

    public FileDownloadManager(FileDownloadListener listener) {
        this.fileDownloadListener = listener;
    }

    public void download(String url, String saveDir, String fileName) {
        new DownloadThread(this, saveDir, fileName, url).start();
    }

    public void stop() {
        // Every stored call is cancelled, then the map is emptied so later stops find nothing.
        for (Call call : downloadCallMap.values()) {
            call.cancel();
        }
        downloadCallMap.clear();
    }

    public void success(File file, String fileName, String url) {
        // With no listener nothing is posted.
        if (fileDownloadListener != null) {
            HandlerManager.getInstance().postUiThread(new SuccessNotifier(this, url, file, fileName));
        }
    }

    public interface FileDownloadListener {
        void onProgressChange(String url, String progress);

        void onFail(String msg);

        void onSucceed(String url, String dir, String fileName);
    }
}
