/*
 * Splash callbacks that add skip, countdown end and a splash-specific error to AdListener.
 */
package ad.listener;

public interface SplashListener extends AdListener {
    void onSkip();
    void onTimeOver();
    void onSplashError(int code, String msg);
}
