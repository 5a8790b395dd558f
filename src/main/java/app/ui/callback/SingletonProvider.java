/*
 * Lazily creates one shared EventTracker on the first getInstance call, using double-checked
 * locking on the class.
 */
package app.ui.callback;

import app.tracking.EventTracker;

public class SingletonProvider {
    public static volatile EventTracker instance;

    public static EventTracker getInstance() {
        if (instance == null) {
            synchronized (SingletonProvider.class) {
                // The check is repeated under the lock so that two threads racing past the first
                // check do not both create a tracker.
                if (instance == null) {
                    instance = new EventTracker();
                }
            }
        }
        return instance;
    }
}
