package ad.toutiao;

import com.bytedance.sdk.openadsdk.TTAdDislike;

/**
 * Only selecting a reason in the dislike dialog closes the banner. Cancelling or refusing does
 * nothing.
 */
public class BannerDislikeCallback implements TTAdDislike.DislikeInteractionCallback {

    public final BannerAdLoader loader;

    public BannerDislikeCallback(BannerAdLoader loader) {
        this.loader = loader;
    }

    @Override
    public void onSelected(int index, String enforce) {
        if (BannerAdLoader.getListener(this.loader) != null) {
            BannerAdLoader.getListener(this.loader).onClose();
        }
    }

    @Override
    public void onCancel() {}

    @Override
    public void onRefuse() {}
}
