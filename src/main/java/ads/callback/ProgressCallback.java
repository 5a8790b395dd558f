/*
 * Declares progress setting, a pause query, status handling with a message and error code, and
 * cancellation.
 */
package ads.callback;

public interface ProgressCallback {
    void setProgress(long l);

    boolean isPaused();

    boolean handleStatus(int status, String message, long errorCode);

    void cancel();
}
