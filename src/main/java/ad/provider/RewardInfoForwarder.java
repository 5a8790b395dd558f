/*
 * Passes the JSON ad info from a reward response to its provider's parseAdInfo, which updates the
 * provider's adItem.
 */
package ad.provider;

import ad.loader.BaseAdProvider;

public class RewardInfoForwarder implements BaseAdProvider.RequestIdCallback {
    public final AdProvider provider;

    public RewardInfoForwarder(AdProvider provider) {
        this.provider = provider;
    }

    @Override
    public void setRequestId(String adInfo) {
        AdProvider.dispatchAdInfo(provider, adInfo);
    }
}
