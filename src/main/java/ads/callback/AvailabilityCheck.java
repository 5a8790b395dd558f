/*
 * Declares a yes-or-no availability query that takes no arguments.
 */
package ads.callback;

public interface AvailabilityCheck {
    boolean isAvailable();
}
