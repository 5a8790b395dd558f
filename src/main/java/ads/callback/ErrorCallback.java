/*
 * Declares a two-outcome callback: a response string on success, or a Throwable on failure.
 */
package ads.callback;

public interface ErrorCallback {
    void onSuccess(String response);

    void onFailure(Throwable throwable);
}
