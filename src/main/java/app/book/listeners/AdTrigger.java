/*
 * Starts a video ad for slot 11 whenever the index callback fires, passing request parameters and
 * an AdCallback bound to the same slot; the index argument is not used.
 */
package app.book.listeners;

import app.callbacks.IndexCallback;

import com.pelsavo.ad.QqjAdConf;
import com.pelsavo.ad.QqjAdSdk;
import com.pelsavo.novel.http.BaseRequestParams;

public class AdTrigger implements IndexCallback {

    public final ListenMenuClickListener menu;

    public AdTrigger(ListenMenuClickListener menu) {
        this.menu = menu;
    }

    @Override
    public void call(final int v) {
        // Slot 11 appears in both the ad configuration and the callback, so the reported position
        // matches the requested one.
        QqjAdSdk.showVideoAd(
                new QqjAdConf.Builder()
                        .setPosition(String.valueOf(11))
                        .setAppDataMap(BaseRequestParams.getParams(null))
                        .build(),
                menu.listenActivity, new AdCallback(this, 11)
        );

    }


}
