/*
 * Passes the JSON ad info from a splash response to its provider's parseAdInfo, which updates the
 * provider's adItem.
 */
package ad.provider;

import ad.loader.BaseAdProvider;

public class ListInfoForwarder implements BaseAdProvider.RequestIdCallback {

    public final AdProvider provider;

    public ListInfoForwarder(AdProvider provider) {
        this.provider = provider;
    }

    @Override
    public void setRequestId(String adInfo) {
        AdProvider.dispatchAdInfo(provider, adInfo);
    }
}
