/*
 * Handles the native content response. On code 0 with data, activity and listener, it forwards the
 * ad's ids as JSON to the provider. It then picks a water or video view by template number, stores
 * that view on the loader and passes it to the listener's onRender. An unknown template, empty
 * data, a bad code and network errors each report their own error code to the listener.
 */
package ad.provider;

import static ad.provider.NativeAdLoader.getActivity;
import static ad.provider.NativeAdLoader.getForwarder;
import static ad.provider.NativeAdLoader.getNativeAd;
import static ad.provider.NativeAdLoader.getNativeView;
import static ad.provider.NativeAdLoader.setNativeView;

import com.pelsavo.ad.QqjAdConf;
import com.pelsavo.ad.api.InnerAdContentApi;
import com.pelsavo.ad.sm.view.SmNativeVideoView;
import com.pelsavo.ad.sm.view.SmNativeWaterView;

import app.base.common.log.Logger;
import app.base.core.net.ApiCallback;

import org.json.JSONException;
import org.json.JSONObject;

public class NativeRequestCallback implements ApiCallback<InnerAdContentApi.Results> {
    public final NativeAdLoader loader;
    public final QqjAdConf adConf;

    public NativeRequestCallback(NativeAdLoader loader, QqjAdConf adConf) {
        this.loader = loader;
        this.adConf = adConf;
    }

    /**
     * Transport failure: reports 1000004 with the exception text, then logs it.
     */
    @Override
    public void onFailure(Exception e) {
        if (getNativeAd(loader) != null) {
            getNativeAd(loader).onError(1000004, e.toString());
        }
        Logger.error("", e);
    }

    @Override
    public void onSuccess(int optCode, String msg, InnerAdContentApi.Results results) {
        // Null results or a non-zero code lead to the last branch, which reports 1000004 with the
        // server message.
        if (results != null && results.code == 0) {
            // Rendering needs data, an activity and a listener. If any of these is missing, a
            // listener that exists gets 1000006.
            if (results.data != null && getActivity(loader) != null && getNativeAd(loader) != null) {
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
                // templates 1-5 use the water view, 6-8 the video view
                if (adInfoBean.getTemplate() == 1 || adInfoBean.getTemplate() == 2 || adInfoBean.getTemplate() == 3
                        || adInfoBean.getTemplate() == 4 || adInfoBean.getTemplate() == 5) {
                    setNativeView(loader, new SmNativeWaterView(getActivity(loader), adInfoBean, adConf, getNativeAd(loader)));
                } else if (adInfoBean.getTemplate() == 6 || adInfoBean.getTemplate() == 7 || adInfoBean.getTemplate() == 8) {
                    setNativeView(loader, new SmNativeVideoView(getActivity(loader), adInfoBean, adConf, getNativeAd(loader)));
                } else {
                    // Any other template, for example 0 or 9, stores null. Then destroy has
                    // nothing to release and the check below reports 2000007.
                    setNativeView(loader, null);
                }

                // The view is read back from the loader, so null here means the template matched
                // neither range.
                if (getNativeView(loader) == null) {
                    if (getNativeAd(loader) != null) {
                        // 2000007 is sent with a template-not-found message.
                        getNativeAd(loader).onError(2000007, "找不到该广告模板~");
                    }
                } else {
                    if (getNativeAd(loader) != null && getNativeView(loader) != null) {
                        getNativeAd(loader).onRender(getNativeView(loader));
                    }
                }

            } else if (getNativeAd(loader) != null) {
                getNativeAd(loader).onError(1000006, "请求到的数据为空~");

            }
        } else {
            if (getNativeAd(loader) != null) {
                getNativeAd(loader).onError(1000004, msg);
            }

        }

    }

    /**
     * Network-level errors are logged and then reported as 1000005 with a network-error message.
     */
    @Override
    public void onError(Exception e) {
        Logger.error("", e);
        if (getNativeAd(loader) != null) {
            getNativeAd(loader).onError(1000005, "网络异常~");
        }

    }
}
