package ad.toutiao;

import com.bytedance.sdk.openadsdk.TTAdDislike;

/**
 * Only selecting a reason in the dislike dialog closes the native ad. Cancelling or refusing does
 * nothing.
 */
public class NativeDislikeCallback implements TTAdDislike.DislikeInteractionCallback {

    public final NativeAdLoader loader;

    public NativeDislikeCallback(NativeAdLoader loader) {
        this.loader = loader;
    }

    @Override
    public void onSelected(int index, String enforce) {
        if (NativeAdLoader.getListener(this.loader) != null) {
            NativeAdLoader.getListener(this.loader).onClose();
        }
    }

    @Override
    public void onCancel() {}

    @Override
    public void onRefuse() {}
}
