/*
 * Request outcome: success with code, message and results, or two exception paths.
 */
package app.base.core.net;

public interface ApiCallback<T> {

    void onSuccess(int code, String msg, T results);

    void onFailure(Exception e);

    // 网络异常
    void onError(Exception e);
}
