/*
 * Loads reward-video ads for one unit id. load posts message 1 to a main-looper handler, and
 * loadCampaign reads cached campaigns from CampaignCache. processAds sends message 3 plus one
 * resource message per ad, and handleResourceMessage records the ready campaigns that isReady
 * checks. State is shared through public fields and through static accessors that take the adapter
 * as an argument.
 */
package app.reward.adapter;

import android.content.Context;
import android.os.Looper;

import com.mintegral.msdk.base.entity.CampaignEx;
import com.mintegral.msdk.base.entity.CampaignUnit;

import java.util.ArrayList;
import java.util.List;

import app.video.CampaignCache;
import app.video.download.ResourceLoadListener;
import core.runtime.app.executor.BackgroundExecutor;

/**
 * 一个激励视频广告位的广告数据：取广告、缓存，视频资源就绪后通知回调
 */
public class RewardVideoAdapter implements AdapterCallbackSetter {
    public final Context context;
    public final String unitId;
    public String ttcIds = "";
    public String excludes = "";
    public AdapterCallback callback;
    public final AdapterMessageHandler handler;
    public boolean loading;
    public final List<CampaignEx> readyCampaigns = new ArrayList<>();

    public RewardVideoAdapter(Context context, String unitId) {
        // The application context is kept so the adapter does not hold on to an activity.
        this.context = context.getApplicationContext();
        this.unitId = unitId;
        // Messages are handled on the main thread's looper, whichever thread sends them.
        this.handler = new AdapterMessageHandler(this, Looper.getMainLooper());
    }

    @Override
    public void setCallback(AdapterCallback callback) {
        this.callback = callback;
    }

    public void load() {
        // In this class, only finishLoading clears the flag, and processAds calls it.
        loading = true;
        handler.obtainMessage(1, unitId).sendToTarget();
    }

    /**
     * 取该广告位缓存的广告；没有时按加载失败处理
     */
    public void loadCampaign(String unitId) {
        LoadResultListener listener = new LoadResultListener(this);
        List<CampaignEx> ads = CampaignCache.getInstance().get(unitId);
        // No cached ads for the unit is reported as a failure with code -1 and the unit id in the
        // message.
        if (ads.isEmpty()) {
            listener.onLoadFailed(-1, "no campaign for " + unitId);
            return;
        }
        // The cached ads are put into a new CampaignUnit, so the success listener receives them in
        // the same form as a loaded unit.
        CampaignUnit unit = new CampaignUnit();
        unit.getAds().addAll(ads);
        listener.onLoadSuccess(unit);
    }

    public boolean isReady() {
        // Becomes true once at least one campaign has gone through a resource-ready (key 9) call.
        return !readyCampaigns.isEmpty();
    }

    public static void handleCampaignUnit(RewardVideoAdapter adapter, CampaignUnit unit) {
        // Caching runs on the background executor, not on the calling thread.
        BackgroundExecutor.getInstance().execute(new CacheAdsTask(adapter, unit.getAds(), unit));
    }

    /**
     * 数据已取到；每个带视频地址的广告交给资源下载结果处理
     */
    public static void processAds(RewardVideoAdapter adapter, List<CampaignEx> ads) {
        adapter.handler.sendEmptyMessage(3);
        for (CampaignEx ad : ads) {
            // An ad with a null or empty encoded video URL is sent as 16 (failed); any other ad is
            // sent as 9 (ready).
            int key = ad.getVideoUrlEncode() == null || ad.getVideoUrlEncode().isEmpty() ? 16 : 9;
            // The payload array holds the ad, its id, its video URL and null in the fourth slot.
            adapter.handler.obtainMessage(key, new Object[]{ad, ad.getId(), ad.getVideoUrlEncode(), null}).sendToTarget();
        }
        // loading is cleared as soon as the messages are queued, before the handler has processed
        // them.
        finishLoading(adapter);
    }

    /**
     * 9 资源就绪，16 资源失败
     */
    public static void handleResourceMessage(RewardVideoAdapter adapter, CampaignEx campaign, String caid, int key,
                                             String fileUrl, ResourceLoadListener listener) {
        // Any key other than 9 is treated as a failure.
        if (key == 9) {
            // Duplicates are not checked, so a campaign reported ready twice is listed twice.
            adapter.readyCampaigns.add(campaign);
            // The ready campaign is sent to the handler as message 6 after it is recorded.
            adapter.handler.obtainMessage(6, campaign).sendToTarget();
            if (listener != null) listener.onLoaded(fileUrl);
        } else if (listener != null) {
            listener.onFailed(fileUrl);
        }
    }

    public static void notifyLoadFailed(RewardVideoAdapter adapter, String message) {
        // The failure text is handed to the handler as message 4.
        adapter.handler.obtainMessage(4, message).sendToTarget();
    }

    public static void finishLoading(RewardVideoAdapter adapter) {
        adapter.loading = false;
    }

    public static AdapterCallback getCallback(RewardVideoAdapter adapter) {
        return adapter.callback;
    }

    public static Context getContext(RewardVideoAdapter adapter) {
        return adapter.context;
    }

    public static String getUnitId(RewardVideoAdapter adapter) {
        return adapter.unitId;
    }

    public static String getTtcIds(RewardVideoAdapter adapter) {
        return adapter.ttcIds;
    }

    public static String getExcludes(RewardVideoAdapter adapter) {
        return adapter.excludes;
    }
}
