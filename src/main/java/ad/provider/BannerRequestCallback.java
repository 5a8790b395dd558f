/*
 * Handles the banner content response. On code 0 with data, it forwards the ad's ids as JSON to
 * the provider and wraps the data in an SmBannerView, which goes to the listener's onRender. Every
 * other outcome becomes an onError on the listener, and only when a listener is set. Loader state
 * is read only through BannerAdLoader's static accessors.
 */
package ad.provider;

import static ad.provider.BannerAdLoader.getActivity;
import static ad.provider.BannerAdLoader.getBannerAd;
import static ad.provider.BannerAdLoader.getForwarder;

import com.pelsavo.ad.QqjAdConf;
import com.pelsavo.ad.api.InnerAdContentApi;

import app.base.common.log.Logger;
import app.base.core.net.ApiCallback;
import app.ad.sm.widget.SmBannerView;

import org.json.JSONException;
import org.json.JSONObject;

public class BannerRequestCallback implements ApiCallback<InnerAdContentApi.Results> {
    public final BannerAdLoader loader;
    public final QqjAdConf adConf;

    public BannerRequestCallback(BannerAdLoader loader, QqjAdConf adConf) {
        this.loader = loader;
        this.adConf = adConf;
    }

    /**
     * Transport failure: reports 1000004 with the exception text, then logs it.
     */
    @Override
    public void onFailure(Exception e) {
        if (getBannerAd(loader) != null) {
            getBannerAd(loader).onError(1000004, e.toString());
        }
        Logger.error("", e);
    }

    @Override
    public void onSuccess(int optCode, String msg, InnerAdContentApi.Results results) {
        // Null results or a non-zero code go to the last branch, which reports 1000004 with the
        // server's message.
        if (results != null && results.code == 0) {
            // Data, activity and listener must all be present to render. If data or the activity
            // is missing but a listener exists, the listener gets 1000006 with an empty-data
            // message.
            if (results.data != null && getActivity(loader) != null && getBannerAd(loader) != null) {
                InnerAdContentApi.SmAdInfoBean adInfoBean = results.data;
                if (getForwarder(loader) != null) {
                    // These keys must match the ones parseAdInfo reads. A JSONException is only
                    // printed, and whatever object was built is still forwarded.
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
                SmBannerView adView = new SmBannerView(getActivity(loader), adInfoBean, adConf, getBannerAd(loader));
                getBannerAd(loader).onRender(adView);
            } else if (getBannerAd(loader) != null) {
                getBannerAd(loader).onError(1000006, "请求到的数据为空~");

            }
        } else {
            if (getBannerAd(loader) != null) {
                getBannerAd(loader).onError(1000004, msg);
            }

        }

    }

    /**
     * Network-level errors report 1000005 with a network-error message, after logging.
     */
    @Override
    public void onError(Exception e) {
        Logger.error("", e);
        if (getBannerAd(loader) != null) {
            getBannerAd(loader).onError(1000005, "网络异常~");
        }

    }
}
