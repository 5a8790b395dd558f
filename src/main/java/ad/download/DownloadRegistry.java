/*
 * Lazily created singleton list of APK paths with a download in progress; DownloadTask checks and
 * adds a path, and DownloadListener removes it on success or failure.
 */
package ad.download;

import java.util.ArrayList;

/**
 * 防止多次下载管理
 */
public class DownloadRegistry {
    public static DownloadRegistry instance;
    public ArrayList<String> pendingDownloads = new ArrayList<>();

    public static DownloadRegistry getInstance() {
        if (instance == null) {
            instance = new DownloadRegistry();
        }
        return instance;
    }

    public ArrayList<String> getPendingDownloads() {
        return pendingDownloads;
    }
}
