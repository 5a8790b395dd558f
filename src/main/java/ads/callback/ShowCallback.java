/*
 * Declares a show hook that receives the ad slot, the ad callback and the event listener together.
 */
package ads.callback;

import ads.config.listener.AdCallback;
import ads.config.listener.DownloadAdEventListener;
import ads.config.listener.DownloadAdSlot;

public interface ShowCallback {
    void onShow(DownloadAdSlot mAdSlot, AdCallback mAdCallback, DownloadAdEventListener mListener);
}
