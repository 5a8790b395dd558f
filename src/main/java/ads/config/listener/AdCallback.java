package ads.config.listener;

/**
 * 下载类广告的下载控制(是否需要确认等)
 */
public interface AdCallback {
}
