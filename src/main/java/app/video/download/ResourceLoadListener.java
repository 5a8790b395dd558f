/*
 * Reports by URL whether an ad resource download succeeded or failed.
 */
package app.video.download;

/**
 * 广告视频/落地页资源的下载结果
 */
public interface ResourceLoadListener {
    void onLoaded(String url);

    void onFailed(String url);
}
