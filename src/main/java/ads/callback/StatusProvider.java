/*
 * Declares a source of a single int code.
 */
package ads.callback;

public interface StatusProvider {
    int getCode();
}
