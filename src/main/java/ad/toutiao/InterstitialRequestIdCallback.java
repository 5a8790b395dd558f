/*
 * Stores a reported request id as the flag of the provider's shared adItem, the item from the
 * latest load.
 */
package ad.toutiao;

import ad.loader.BaseAdProvider;

public class InterstitialRequestIdCallback implements BaseAdProvider.RequestIdCallback {

    public final TtAdProvider provider;

    public InterstitialRequestIdCallback(TtAdProvider provider) {
        this.provider = provider;
    }

    @Override
    public void setRequestId(String requestId) {
        TtAdProvider.interstitialAdItem(provider).flag = requestId;
    }
}
