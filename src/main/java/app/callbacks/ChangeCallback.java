/*
 * Callback carrying a code, an integer value and a message.
 */
package app.callbacks;

public interface ChangeCallback {
    void call(int code, int value, String msg);
}
