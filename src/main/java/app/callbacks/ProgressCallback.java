/*
 * Callback receiving an int type with each progress notification.
 */
package app.callbacks;

public interface ProgressCallback {
    void onProgress(int type);
}
