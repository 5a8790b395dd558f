/*
 * Interstitial callbacks that add ready, skip, reward amount and close to AdListener.
 */
package ad.listener;

public interface InterstitialListener extends AdListener {
    void onReady();
    void onSkip();
    void onReward(int amount);
    void onClose();
}
