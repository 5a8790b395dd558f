/*
 * Both onError and showError forward to onError2, so an implementer handles every error in one
 * method.
 */
package app.mvp2;

/**
 * MVP 视图：请求结束与出错回调
 */
public interface CompletionListener {
    void complete();

    void onError2(String msg);

    default void onError(String msg) {
        onError2(msg);
    }

    default void showError(String msg) {
        onError2(msg);
    }
}
