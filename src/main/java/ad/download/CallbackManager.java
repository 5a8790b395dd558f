/*
 * Lazily created singleton holding one InterstitialListener; setCallback replaces any earlier
 * listener, and getCallback returns null until one is set.
 */
package ad.download;

import ad.listener.InterstitialListener;

public class CallbackManager {
    public static CallbackManager instance;
    public InterstitialListener callback;

    public static CallbackManager getInstance() {
        if (instance == null) {
            instance = new CallbackManager();
        }
        return instance;
    }

    public void setCallback(InterstitialListener callback) {
        this.callback = callback;
    }

    public InterstitialListener getCallback() {
        return callback;
    }
}
