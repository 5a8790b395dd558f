/*
 * Puts a reported request id into the flag of the provider's shared adItem, which belongs to the
 * most recent load.
 */
package ad.toutiao;

import ad.loader.BaseAdProvider;

public class NativeRequestIdCallback implements BaseAdProvider.RequestIdCallback {

    public final TtAdProvider provider;

    public NativeRequestIdCallback(TtAdProvider provider) {
        this.provider = provider;
    }

    @Override
    public void setRequestId(String requestId) {
        TtAdProvider.nativeAdItem(provider).flag = requestId;
    }
}
