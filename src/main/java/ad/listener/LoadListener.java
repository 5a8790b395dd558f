/*
 * Reports the outcome of a load: success, or failure with a code and message.
 */
package ad.listener;

public interface LoadListener {
    void onSuccess();

    void onLoadError(int code, String msg);
}
