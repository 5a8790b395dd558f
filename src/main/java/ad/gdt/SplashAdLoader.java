/*
 * Fetches a splash ad straight into a caller-supplied container and forwards its events to a
 * SplashListener. Clicks become onClick, dismissal becomes onSkip, exposure becomes onShow, and a
 * failed fetch becomes onError. Loaded, present and tick events are only logged or ignored.
 */
package ad.gdt;

import android.app.Activity;
import android.view.ViewGroup;

import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.util.AdError;
import com.pelsavo.ad.QqjAdConf;
import com.pelsavo.ad.QqjAdItem;

import ad.listener.SplashListener;
import app.base.common.log.Logger;

public class SplashAdLoader implements ad.loader.AdLoader<SplashListener>, SplashADListener{
    public Activity activity;
    /**
     * Set in load and handed to the SDK, which fetches and displays the ad inside it.
     */
    public ViewGroup container;
    public SplashListener callback;

    public SplashAdLoader(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onADClicked() {
        if (callback != null) {
            callback.onClick();
        }
    }

    @Override
    public void onADDismissed() {
        if (callback != null) {
            callback.onSkip();
        }
    }


    @Override
    public void onADExposure() {
        Logger.debug("spla====onADExposure");
        if (callback != null) {
            callback.onShow();
        }
    }

    @Override
    public void onADLoaded(long expireTimestamp) {
        Logger.debug("spla====onADLoaded");
    }

    @Override
    public void onADPresent() {
        Logger.debug("spla====onADPresent");
    }

    @Override
    public void onADTick(long millisUntilFinished) {
    }

    @Override
    public void onNoAD(AdError adError) {
        if (callback != null) {
            callback.onError(adError.getErrorCode(), adError.getErrorMsg());
        }
        Logger.debug(adError.getErrorCode() + "===" + adError.getErrorMsg());

    }


    @Override
    public void destroy() {

    }


    @Override
    public boolean load(QqjAdItem adItem, QqjAdConf adConf, ViewGroup container, SplashListener callback) {
        if (callback == null) {
            return false;
        }
        // The ad is drawn into this view, so a null container fails fast, as a null callback or
        // activity does.
        if (container==null){
            return false;
        }
        if (activity == null) {
            return false;
        }
        this.container = container;
        this.callback = callback;

        // The SplashAD instance is not kept; it is built and told to fetch and show in one step.
        new SplashAD(activity, adItem.codeId, this, 0).fetchAndShowIn(this.container);
        // onLoaded means the request was issued; the outcome arrives later through onADExposure or
        // onNoAD.
        if (this.callback != null) {
            this.callback.onLoaded();
        }
        return true;
    }
}
