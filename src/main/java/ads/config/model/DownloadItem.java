/*
 * Plain record of a download's id, byte counts and file name.
 */
package ads.config.model;

/**
 * 一次下载的简要信息
 */
public class DownloadItem {
    public long id;
    public long totalBytes;
    public long currentBytes;
    public String fileName;
}
