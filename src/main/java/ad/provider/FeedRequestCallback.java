/*
 * Handles the splash content response by building an SmSplashView from the data and making it the
 * container's only child. When a listener is set, it then reports onShow. The ad's ids are
 * forwarded to the provider as JSON before the view is built. Other results report errors, and
 * network errors report onTimeOver.
 */
package ad.provider;

import static ad.provider.FeedAdLoader.getActivity;
import static ad.provider.FeedAdLoader.getFeedAd;
import static ad.provider.FeedAdLoader.getForwarder;

import android.view.ViewGroup;

import app.base.common.log.Logger;
import app.base.core.net.ApiCallback;
import app.ad.sm.widget.SmSplashView;

import com.pelsavo.ad.api.InnerAdContentApi;

import org.json.JSONException;
import org.json.JSONObject;

public class FeedRequestCallback implements ApiCallback<InnerAdContentApi.Results> {
    public final FeedAdLoader loader;
    public final ViewGroup container;

    public FeedRequestCallback(FeedAdLoader loader, ViewGroup container) {
        this.loader = loader;
        this.container = container;
    }

    /**
     * Transport failure: reports 1000004 with the exception text, then logs it.
     */
    @Override
    public void onFailure(Exception e) {
        if (getFeedAd(loader) != null) {
            getFeedAd(loader).onError(1000004, e.toString());
        }
        Logger.error("", e);
    }

    @Override
    public void onSuccess(int optCode, String msg, InnerAdContentApi.Results results) {
        // A null result or non-zero code reports 1000004 with the server's message in the last
        // branch.
        if (results != null && results.code == 0) {

            // Only the data is checked here, not the activity or listener. So the view is built
            // and added even without a listener; in that case only onShow is skipped.
            if (results.data != null) {
                InnerAdContentApi.SmAdInfoBean adInfoBean = results.data;
                if (getForwarder(loader) != null) {
                    // These keys must match the ones parseAdInfo reads. A JSONException is only
                    // printed, and the object is still forwarded.
                    JSONObject jsonObject = new JSONObject();
                    try {
                        jsonObject.put("ad_title", adInfoBean.adTitle);
                        jsonObject.put("advertiser_id", adInfoBean.advertiserId);
                        jsonObject.put("plan_id", adInfoBean.planId);
                        jsonObject.put("content_id", adInfoBean.contentId);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    getForwarder(loader).setRequestId(jsonObject.toString());
                }
                SmSplashView smSplashView = new SmSplashView(getActivity(loader), adInfoBean);
                // The listener, which may be null, becomes the view's ad callback.
                smSplashView.setAdCallBack(getFeedAd(loader));
                // Clearing the container first leaves the splash view as its only child.
                container.removeAllViews();
                container.addView(smSplashView);
                if (getFeedAd(loader) != null) {
                    getFeedAd(loader).onShow();
                }
            } else if (getFeedAd(loader) != null) {
                getFeedAd(loader).onError(1000006, "请求到的数据为空~");

            }
        } else {
            if (getFeedAd(loader) != null) {
                getFeedAd(loader).onError(1000004, msg);
            }

        }

    }

    /**
     * Network-level errors are logged and then reported as onTimeOver, not as an onError with a
     * code.
     */
    @Override
    public void onError(Exception e) {
        Logger.error("", e);
        if (getFeedAd(loader) != null) {
            getFeedAd(loader).onTimeOver();
        }

    }
}
