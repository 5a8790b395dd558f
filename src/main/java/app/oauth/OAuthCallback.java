/*
 * Shared completion and error callbacks, extended by both the phone-code callback and the WeChat
 * token callback.
 */
package app.oauth;

//通用的请求回调接口
public interface OAuthCallback
{
    void onComplete();
    void onError(String errorDetail);
}
