/*
 * Callback passing one int index; ListenDownloadAdCallback implements it and ignores the value.
 */
package app.callbacks;

public interface IndexCallback {
    void call(int index);
}
