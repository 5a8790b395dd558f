/*
 * Plain text fields for the download confirm dialog's title, message and buttons.
 */
package ads.config.model;

/**
 * 下载确认弹窗的文案
 */
public class DialogConfig {
    public String title;
    public String message;
    public String positiveText;
    public String negativeText;
}
