/*
 * Stores a freshly loaded ad list in the campaign cache under the adapter's unit id, provided the
 * list is non-empty and the cache instance exists. It then cleans up the campaign database and
 * hands the campaign unit's own ads to the adapter for processing. The cleanup runs even when both
 * lists are empty.
 */
package app.reward.adapter;

import app.base.db.CampaignDao;
import app.base.db.DbHelper;
import app.common.log.AppLogger;
import app.video.CampaignCache;

import com.mintegral.msdk.base.entity.CampaignUnit;

import java.util.List;

public final class CacheAdsTask implements Runnable {

    public final RewardVideoAdapter adapter;

    public final List ads;

    public final CampaignUnit campaignUnit;

    public CacheAdsTask(RewardVideoAdapter adapter, List ads, CampaignUnit campaignUnit) {
        this.adapter = adapter;
        this.ads = ads;
        this.campaignUnit = campaignUnit;
    }

    @Override
    public final void run() {

            AppLogger.debug("RewardMVVideoAdapter", "在子线程处理业务逻辑 开始");
            // The cache saves the ads list given to this task, while processing below uses
            // campaignUnit's ads, so the two lists may differ.
            if (null != ads && ads.size() > 0) {
                AppLogger.debug("RewardMVVideoAdapter", "onload 把广告存在本地 size:" + ads.size());

                if (CampaignCache.getInstance() != null) {
                    CampaignCache.getInstance().save(RewardVideoAdapter.getUnitId(this.adapter), ads);
                }
            }

            CampaignDao.getInstance(DbHelper.getInstance(RewardVideoAdapter.getContext(this.adapter))).cleanUp();
            if (null != this.campaignUnit
                    && null != this.campaignUnit.getAds()
                    && this.campaignUnit.getAds().size() > 0) {
                RewardVideoAdapter.processAds(this.adapter, this.campaignUnit.getAds());
            }

            AppLogger.debug("RewardMVVideoAdapter", "在子线程处理业务逻辑 完成");
    }
}
