/*
 * Receives the outcome of one ad data request: either the loaded campaign unit, or an error code
 * and message.
 */
package app.reward.request;

import com.mintegral.msdk.base.entity.CampaignUnit;

/**
 * 广告数据请求的结果
 */
public abstract class BaseLoadListener {
    public abstract void onLoadSuccess(CampaignUnit campaignUnit);

    public abstract void onLoadFailed(int errorCode, String message);
}
