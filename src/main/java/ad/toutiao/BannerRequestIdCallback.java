/*
 * Writes a reported request id into the flag field of the provider's current ad item, whichever
 * kind loaded last.
 */
package ad.toutiao;

import ad.loader.BaseAdProvider;

public class BannerRequestIdCallback implements BaseAdProvider.RequestIdCallback {

    public final TtAdProvider provider;

    public BannerRequestIdCallback(TtAdProvider provider) {
        this.provider = provider;
    }

    @Override
    public void setRequestId(String requestId) {
        TtAdProvider.bannerAdItem(provider).flag = requestId;
    }
}
