/*
 * Declares a readiness query that takes no arguments and returns a boolean.
 */
package ads.callback;

public interface ReadyCheck {
    boolean isReady();
}
