/*
 * Sets the flag of the provider's latest adItem to the request id reported by the splash
 * controller.
 */
package ad.toutiao;

import ad.loader.BaseAdProvider;

public class SplashRequestIdCallback implements BaseAdProvider.RequestIdCallback {

    public final TtAdProvider provider;

    public SplashRequestIdCallback(TtAdProvider provider) {
        this.provider = provider;
    }

    @Override
    public void setRequestId(String requestId) {
        TtAdProvider.splashAdItem(provider).flag = requestId;
    }
}
