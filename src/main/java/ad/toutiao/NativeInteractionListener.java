/*
 * Handles SDK events for a rendered native ad. The request id is recorded on every click and show,
 * and the first click and first show are each forwarded once. Render failures are passed on as
 * errors. On success the view gets a background color and is handed to the listener without
 * resizing.
 */
package ad.toutiao;

import android.view.View;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.pelsavo.ad.R;

import app.base.common.log.Logger;

public class NativeInteractionListener implements
        TTNativeExpressAd.ExpressAdInteractionListener {

    public final NativeAdLoader loader;

    public NativeInteractionListener(NativeAdLoader loader) {
        this.loader = loader;
    }

    @Override
    public void onAdClicked(View view, int type) {
        // 存储请求id
        if (NativeAdLoader.getRequestIdCallback(this.loader) != null
                && NativeAdLoader.getExpressAd(this.loader) != null) {
            // The request_id entry from the ad's media extra info is cast to String; if it is
            // absent, null is stored.
            NativeAdLoader.getRequestIdCallback(this.loader)
                    .setRequestId(
                            (String) NativeAdLoader.getExpressAd(this.loader)
                                    .getMediaExtraInfo().get("request_id"));
        }

        if (NativeAdLoader.isClickPending(this.loader)
                && NativeAdLoader.getListener(this.loader) != null
                && NativeAdLoader.getExpressAd(this.loader) != null) {
            // The flag is cleared before notifying, so later clicks skip this branch. Example: two
            // clicks store the id twice and call onClick once.
            NativeAdLoader.setClickPending(this.loader, false);
            NativeAdLoader.getListener(this.loader).onClick();
        }
    }

    @Override
    public void onAdShow(View view, int type) {
        // 存储请求id
        if (NativeAdLoader.getRequestIdCallback(this.loader) != null
                && NativeAdLoader.getExpressAd(this.loader) != null) {
            NativeAdLoader.getRequestIdCallback(this.loader)
                    .setRequestId(
                            (String) NativeAdLoader.getExpressAd(this.loader)
                                    .getMediaExtraInfo().get("request_id"));
        }

        // Show needs only the flag and a listener; expressAd is not checked here.
        if (NativeAdLoader.isShowPending(this.loader)
                && NativeAdLoader.getListener(this.loader) != null) {
            NativeAdLoader.setShowPending(this.loader, false);
            NativeAdLoader.getListener(this.loader).onShow();
        }
    }

    /**
     * 渲染失败回调
     */
    @Override
    public void onRenderFail(View view, String message, int code) {
        Logger.debug("onRenderFail: " + message + " code:" + code);
        if (NativeAdLoader.getListener(this.loader) != null) {
            NativeAdLoader.getListener(this.loader).onError(code, message);
        }
    }

    /**
     * 渲染成功回调
     */
    @Override
    public void onRenderSuccess(final View view, float width, float height) {
        if (NativeAdLoader.getListener(this.loader) != null
                && NativeAdLoader.getExpressAd(this.loader) != null
                && view != null) {

            // Unlike the banner path, the layout params are left as the SDK produced them; only
            // the background color is set.
            view.setBackgroundColor(
                    NativeAdLoader.getActivity(this.loader).getResources().getColor(R.color.ffffff));

            NativeAdLoader.getListener(this.loader).onRender(view);
        }
    }
}
