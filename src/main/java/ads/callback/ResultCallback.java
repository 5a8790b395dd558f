/*
 * Declares a callback that takes a show flag and returns a boolean.
 */
package ads.callback;

public interface ResultCallback {
    boolean onResult(boolean show);
}
