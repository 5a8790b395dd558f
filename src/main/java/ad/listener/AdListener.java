package ad.listener;

/**
 * Callbacks shared by every ad type. onError passes the platform's codes through.
 */
public interface AdListener {
    void onLoaded();
    void onShow();
    void onClick();
    /**
     * 广告失败回调
     * @param code 错误码
     * @param message 错误信息
     */
    void onError(int code, String message);
}
