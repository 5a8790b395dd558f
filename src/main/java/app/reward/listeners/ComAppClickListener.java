/*
 * Listens to a native ad and passes only its click on to the callback held by CallbackManager.
 * Render, close, error, load and show events are received and dropped.
 */
package app.reward.listeners;

import android.view.View;

import ad.download.CallbackManager;

import ad.listener.NativeListener;

import com.pelsavo.ad.sm.activity.SmRewardVideoActivity;

/**
 * Only click events are passed to the reward callback; every other event is ignored.
 */
public class ComAppClickListener implements NativeListener{
    public final SmRewardVideoActivity activity;
    public ComAppClickListener(SmRewardVideoActivity smRewardVideoActivity) {
        this.activity=smRewardVideoActivity;
    }
    @Override
    public void onRender(View nativeView) {

    }

    @Override
    public void onClose() {

    }

    @Override
    public void onError(int errorCode, String errorMessage) {

    }

    @Override
    public void onLoaded() {
    }

    @Override
    public void onShow() {
    }

    @Override
    public void onClick() {
        // When no callback is registered the click is ignored rather than failing. The callback is
        // looked up on every click, so one registered later still gets later clicks.
        if (CallbackManager.getInstance().getCallback() != null) {
            CallbackManager.getInstance().getCallback().onClick();
        }
    }
}
