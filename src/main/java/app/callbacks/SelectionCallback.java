/*
 * Callback carrying a type, a position and a message.
 */
package app.callbacks;

public interface SelectionCallback {
    void call(int type, int position, String msg);
}
