package ad.toutiao;

import com.bytedance.sdk.openadsdk.TTAdDislike;

/**
 * Only cancelling the dislike dialog closes the native ad. Selecting a reason or refusing does
 * nothing.
 */
public class NativeDislikeCallback implements TTAdDislike.DislikeInteractionCallback {

    public final NativeAdLoader loader;

    public NativeDislikeCallback(NativeAdLoader loader) {
        this.loader = loader;
    }

    @Override
    public void onSelected(int index, String enforce) {}

    @Override
    public void onCancel() {
        if (NativeAdLoader.getListener(this.loader) != null) {
            NativeAdLoader.getListener(this.loader).onClose();
        }
    }

    @Override
    public void onRefuse() {}
}
