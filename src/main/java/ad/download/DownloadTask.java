/*
 * Runs on the background executor for one ad and chooses between installing a cached APK and
 * downloading it. The file is "<app name>.apk" in the save folder. If it stays inside that folder
 * and already opens as a zip, installing is posted to the UI thread. If its path is already
 * registered, nothing happens. Otherwise the task registers the path, shows the notification and
 * starts a download that DownloadListener completes.
 */
package ad.download;

import android.text.TextUtils;

import com.pelsavo.ad.api.InnerAdContentApi;

import java.io.File;
import java.io.IOException;

import com.privalix.baseapplib.http.download.FileDownloadManager;
import com.privalix.baseapplib.http.download.HandlerManager;

public class DownloadTask implements Runnable {
    public final AdDownloadManager adDownloadManager;
    public final InnerAdContentApi.SmAdInfoBean adInfo;
    public final String savePath;

    public DownloadTask(AdDownloadManager adDownloadManager, InnerAdContentApi.SmAdInfoBean info, String savp) {
        this.adDownloadManager = adDownloadManager;
        this.adInfo = info;
        this.savePath = savp;
    }

    @Override
    public void run() {
        // If APK is already downloaded, install it
        String fileName = adInfo.getApp_name() + ".apk";
        File apkFile = new File(savePath, fileName);
        // An app name with separators or ".." could resolve outside the folder; such a file is
        // neither installed nor downloaded.
        if (!isInside(new File(savePath), apkFile)) {
            return;
        }
        if (AdDownloadManager.isApkReady(adDownloadManager, apkFile)) {
            HandlerManager.getInstance().postUiThread(new OpenApkTask(this, apkFile));
            return;
        }

        // Prevent multiple downloads of the same file
        if (DownloadRegistry.getInstance().getPendingDownloads().contains(savePath + adInfo.getApp_name() + ".apk")) {
            return;
        }
        try {
            DownloadRegistry.getInstance().getPendingDownloads().add(savePath + adInfo.getApp_name() + ".apk");
        } catch (Exception e1) {
            e1.printStackTrace();
        }

        // Initialize download notification
        DownloadNotifier.get().init(AdDownloadManager.getContext(adDownloadManager), adInfo.getAdTitle());

        // Start the file download
        FileDownloadManager downloader = new FileDownloadManager(new DownloadListener(this));
        String url = adInfo.jump_url;
        if (TextUtils.isEmpty(url)) {
            url = "";
        }
        // A URL with neither "http:" nor "https:" anywhere in it gets "http:" prepended, so one
        // starting with "//" becomes a plain http address; an empty URL becomes just "http:".
        if (!url.contains("http:") && !url.contains("https:")) {
            url = "http:" + url;
        }
        downloader.download(url, savePath, fileName);
    }

    /**
     * Compares canonical paths, which resolve ".." and symbolic links; the trailing separator
     * keeps a sibling such as "qqjdown2" from matching "qqjdown". An IOException counts as
     * outside.
     */
    private static boolean isInside(File base, File file) {
        try {
            String basePath = base.getCanonicalPath();
            if (!basePath.endsWith(File.separator)) {
                basePath = basePath + File.separator;
            }
            return file.getCanonicalPath().startsWith(basePath);
        } catch (IOException e) {
            return false;
        }
    }
}
