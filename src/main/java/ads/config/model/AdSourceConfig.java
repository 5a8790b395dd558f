/*
 * Single flag telling whether downloads may run over mobile data.
 */
package ads.config.model;

/**
 * 下载器的设置
 */
public class AdSourceConfig {
    public boolean allowMobileDownload;
}
