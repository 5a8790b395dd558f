/*
 * A plain mutable record of one download. The no-argument constructor leaves the URL, the file
 * name and the path all null.
 */
package core.runtime.app.model;

/**
 * 下载记录
 */
public class DownloadInfo {
    public String url;
    public String filename;
    public String filePath;

    public DownloadInfo() {
    }

    public DownloadInfo(String url, String filename, String filePath) {
        this.url = url;
        this.filename = filename;
        this.filePath = filePath;
    }
}
