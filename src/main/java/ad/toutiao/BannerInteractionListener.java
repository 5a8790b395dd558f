/*
 * Handles SDK events for a rendered banner. It records the request id on each click and show. It
 * forwards the first click and the first show to the banner listener and passes render failures on
 * as errors. On a successful render it sizes the view from the loader's config before handing it
 * over. All loader state is read and written through BannerAdLoader's static accessors.
 */
package ad.toutiao;

import android.view.View;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.pelsavo.ad.R;

import app.base.common.log.Logger;

import ad.download.DimensionUtil;

public class BannerInteractionListener implements TTNativeExpressAd.ExpressAdInteractionListener {

    public final BannerAdLoader loader;

    public BannerInteractionListener(BannerAdLoader loader) {
        this.loader = loader;
    }

    @Override
    public void onAdClicked(View view, int type) {
        // 存储请求id
        if (BannerAdLoader.getRequestIdCallback(this.loader) != null
                && BannerAdLoader.getExpressAd(this.loader) != null) {
            // This runs on every click, not only the first. The request_id entry is cast to String
            // and passed as is, so a missing entry yields null.
            BannerAdLoader.getRequestIdCallback(this.loader)
                    .setRequestId(
                            (String) BannerAdLoader.getExpressAd(this.loader)
                                    .getMediaExtraInfo().get("request_id"));
        }

        if (BannerAdLoader.isClickPending(this.loader)
                && BannerAdLoader.getListener(this.loader) != null
                && BannerAdLoader.getExpressAd(this.loader) != null) {
            // The flag is cleared before the callback, so a second click finds it false and only
            // refreshes the request id. Example: three clicks give three setRequestId calls and
            // one onClick.
            BannerAdLoader.setClickPending(this.loader, false);
            BannerAdLoader.getListener(this.loader).onClick();
        }
    }

    @Override
    public void onAdShow(View view, int type) {
        // 存储请求id
        if (BannerAdLoader.getRequestIdCallback(this.loader) != null
                && BannerAdLoader.getExpressAd(this.loader) != null) {
            BannerAdLoader.getRequestIdCallback(this.loader)
                    .setRequestId(
                            (String) BannerAdLoader.getExpressAd(this.loader)
                                    .getMediaExtraInfo().get("request_id"));
        }

        // Unlike the click branch, this branch does not require expressAd to be set.
        if (BannerAdLoader.isShowPending(this.loader)
                && BannerAdLoader.getListener(this.loader) != null) {
            BannerAdLoader.setShowPending(this.loader, false);
            BannerAdLoader.getListener(this.loader).onShow();
        }
    }

    @Override
    public void onRenderFail(View view, String message, int code) {
        Logger.debug("onRenderFail: " + message + " code:" + code);
        if (BannerAdLoader.getListener(this.loader) != null) {
            BannerAdLoader.getListener(this.loader).onError(code, message);
        }
    }

    /**
     * 渲染成功回调
     */
    @Override
    public void onRenderSuccess(final View view, float width, float height) {
        if (BannerAdLoader.getListener(this.loader) != null
                && BannerAdLoader.getExpressAd(this.loader) != null
                && view != null) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT);
            // Width and height come from the config given to load. Each is converted with
            // DimensionUtil.convert against the activity, replacing the MATCH_PARENT and
            // WRAP_CONTENT defaults.
            params.width = DimensionUtil.convert(BannerAdLoader.getActivity(this.loader),
                    BannerAdLoader.getConf(this.loader).getWidth());
            params.height = DimensionUtil.convert(BannerAdLoader.getActivity(this.loader),
                    BannerAdLoader.getConf(this.loader).getHeight());

            view.setLayoutParams(params);

            view.setBackgroundColor(
                BannerAdLoader.getActivity(this.loader).getResources().getColor(R.color.ffffff));

            BannerAdLoader.getListener(this.loader).onRender(view);
        }
    }
}
