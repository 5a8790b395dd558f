package ads.config.listener;

/**
 * 下载类广告的事件上报配置
 */
public interface DownloadAdEventListener {
}
