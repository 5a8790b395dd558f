/*
 * Declares a callback that either receives a message string or is cancelled.
 */
package ads.callback;

public interface MessageCallback {
    void onMessage(String message);

    void onCancel();
}
