/*
 * Adapts the request-id callback so that the received string is stored as the flag of the
 * provider's adItem.
 */
package ad.gdt;

import ad.loader.BaseAdProvider;

public class TitleCallbackAdapter implements BaseAdProvider.RequestIdCallback{

    public final GdtAdProvider provider;

    public TitleCallbackAdapter(GdtAdProvider provider) {
        this.provider = provider;
    }

    @Override
    public void setRequestId(String requestId) {
        GdtAdProvider.getAdItem(provider).flag = requestId;
    }
}
