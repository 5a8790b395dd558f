/*
 * Plain fields for a download ad: URL, package and app name.
 */
package ads.config.listener;

/**
 * 一个下载类广告(要下载的应用)
 */
public class DownloadAdSlot {
    public String downloadUrl;
    public String packageName;
    public String appName;
}
