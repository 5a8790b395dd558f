package app.reward.adapter;

import app.common.log.AppLogger;
import app.reward.request.BaseLoadListener;

import com.mintegral.msdk.base.entity.CampaignUnit;

/**
 * Turns a campaign request result into adapter actions. A successful unit goes to the adapter's
 * handleCampaignUnit. Any exception thrown there is converted into a failure with "Exception after
 * load success". Both failure paths notify the failure first and then finish loading.
 */
public final class LoadResultListener extends BaseLoadListener {
    public final RewardVideoAdapter adapter;

    public LoadResultListener(RewardVideoAdapter adapter) {
        super();
        this.adapter = adapter;
    }

    @Override
    public final void onLoadSuccess(CampaignUnit campaignUnit) {
        try {
            AppLogger.debug("RewardMVVideoAdapter", "onLoadCompaginSuccess 数据刚请求回来");
            RewardVideoAdapter.handleCampaignUnit(this.adapter, campaignUnit);
        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.debug("RewardMVVideoAdapter", "onLoadCompaginSuccess 数据刚请求失败");
            RewardVideoAdapter.notifyLoadFailed(this.adapter, "Exception after load success");
            RewardVideoAdapter.finishLoading(this.adapter);
        }
    }

    @Override
    public final void onLoadFailed(int errorCode, String message) {
        AppLogger.info("RewardMVVideoAdapter", message);
        AppLogger.debug("RewardMVVideoAdapter", "onLoadCompaginFailed load failed errorCode:" + errorCode + " msg:" + message);
        RewardVideoAdapter.notifyLoadFailed(this.adapter, message);
        RewardVideoAdapter.finishLoading(this.adapter);
    }
}
