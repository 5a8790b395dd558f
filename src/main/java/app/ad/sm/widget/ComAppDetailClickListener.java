/*
 * Click handler for an SmComAppView. It first tells the view's click listener, then, when the view
 * carries ad info, builds an AdDownloadManager from the view's context and ad info and runs its
 * click handling. Each step is skipped when its value is null.
 */
package app.ad.sm.widget;

import android.view.View;

import com.pelsavo.ad.sm.view.SmComAppView;

import ad.download.AdDownloadManager;

public class ComAppDetailClickListener implements View.OnClickListener {
    private final SmComAppView comAppView;
    public ComAppDetailClickListener(SmComAppView comAppView) {
        this.comAppView = comAppView;
    }

    @Override
    public void onClick(View v) {
        if (SmComAppView.getClickListener(comAppView) != null) {
            SmComAppView.getClickListener(comAppView).onClick();
        }
        if (SmComAppView.getAdInfo(comAppView) != null) {
            new AdDownloadManager(SmComAppView.getContext(comAppView), SmComAppView.getAdInfo(comAppView)).onAdClick();
        }
    }
}
