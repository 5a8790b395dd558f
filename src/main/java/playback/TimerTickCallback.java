/*
 * A single-method callback that receives one value of type T on each call.
 */
package playback;

public interface TimerTickCallback<T> {
    void onResult(T value);
}
