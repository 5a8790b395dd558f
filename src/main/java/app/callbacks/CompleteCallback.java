/*
 * Parameterless callback invoked when some piece of work completes.
 */
package app.callbacks;

public interface CompleteCallback {
    void onComplete();
}
