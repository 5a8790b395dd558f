package ad.toutiao;

import com.bytedance.sdk.openadsdk.TTAdDislike;

/**
 * Only cancelling the dislike dialog closes the banner. Selecting a reason or refusing does
 * nothing.
 */
public class BannerDislikeCallback implements TTAdDislike.DislikeInteractionCallback {

    public final BannerAdLoader loader;

    public BannerDislikeCallback(BannerAdLoader loader) {
        this.loader = loader;
    }

    @Override
    public void onSelected(int index, String enforce) {}

    @Override
    public void onCancel() {
        if (BannerAdLoader.getListener(this.loader) != null) {
            BannerAdLoader.getListener(this.loader).onClose();
        }
    }

    @Override
    public void onRefuse() {}
}
