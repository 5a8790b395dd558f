/*
 * Handles the reward ad response, and each of its three paths dismisses the loading dialog that
 * RewardAdLoader.load opened. On code 0 with data, activity and listener, it forwards the ad's ids
 * to the provider, registers a RewardAdListener with CallbackManager and starts
 * SmRewardVideoActivity with the ad bean under the "bean" extra. Every other outcome shows a busy
 * toast, and reports an error code to the listener when one is set.
 */
package ad.provider;

import static ad.provider.RewardAdLoader.getActivity;
import static ad.provider.RewardAdLoader.getForwarder;
import static ad.provider.RewardAdLoader.getRewardAd;

import android.content.Intent;

import com.pelsavo.ad.api.InnerAdContentApi;
import com.pelsavo.ad.sm.activity.SmRewardVideoActivity;

import app.base.common.log.Logger;
import app.base.core.net.ApiCallback;
import app.ui.util.ProgressManager;
import app.ui.util.ToastUtil;
import ad.download.CallbackManager;

import org.json.JSONException;
import org.json.JSONObject;

public class RewardRequestCallback implements ApiCallback<InnerAdContentApi.Results> {
    public final RewardAdLoader loader;

    public RewardRequestCallback(RewardAdLoader loader) {
        this.loader = loader;
    }

    /**
     * Transport failure: reports 1000004, shows the busy toast, logs the exception and only then
     * dismisses the dialog.
     */
    @Override
    public void onFailure(Exception e) {
        if (getRewardAd(loader) != null) {
            getRewardAd(loader).onError(1000004, e.toString());
        }
        ToastUtil.showShortToast(getActivity(loader), "系统正忙，请稍后重试！[5]");
        Logger.error("", e);
        ProgressManager.getInstance().dismissProgress();
    }

    @Override
    public void onSuccess(int optCode, String msg, InnerAdContentApi.Results results) {
        // Dismissed first, so the dialog is gone before any toast or screen launch below.
        ProgressManager.getInstance().dismissProgress();
        if (results != null && results.code == 0) {
            if (results.data != null && getActivity(loader) != null && getRewardAd(loader) != null) {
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
                // Registers the relay listener, which forwards events to the loader's listener and
                // runs the timer, before the video screen is launched.
                CallbackManager.getInstance().setCallback(new RewardAdListener(this));
                Intent intent = new Intent(getActivity(loader), SmRewardVideoActivity.class);
                // The bean is passed as an intent extra under the key "bean".
                intent.putExtra("bean", adInfoBean);
                getActivity(loader).startActivity(intent);

            } else {
                // Reached when the data, activity or listener is missing. A listener that exists
                // gets 1000006 before the toast.
                if (getRewardAd(loader) != null) {
                    getRewardAd(loader).onError(1000006, "请求到的数据为空~");
                }

                ToastUtil.showShortToast(getActivity(loader), "系统正忙，请稍后重试！[5]");
            }
        } else {
            // A null result or non-zero code shows the toast and then reports 1000004 with the
            // server message.
            ToastUtil.showShortToast(getActivity(loader), "系统正忙，请稍后重试！[5]");
            if (getRewardAd(loader) != null) {
                getRewardAd(loader).onError(1000004, msg);
            }

        }

    }

    /**
     * Network-level errors are logged and reported as 1000005, then the toast is shown and the
     * dialog dismissed.
     */
    @Override
    public void onError(Exception e) {
        Logger.error("", e);
        if (getRewardAd(loader) != null) {
            getRewardAd(loader).onError(1000005, "网络异常~");
        }

        ToastUtil.showShortToast(getActivity(loader), "系统正忙，请稍后重试！[5]");
        ProgressManager.getInstance().dismissProgress();
    }
}
