/*
 * Drives the reward video adapter's load lifecycle on a given looper by dispatching message codes.
 * Codes 1 and 2 start a campaign load, 3 and 4 report data load success or failure, and 5 is a
 * resource check made 60 seconds after code 3. Codes 6 and 8 signal readiness and send a load
 * success report, and 9 and 16 unpack resource download results for the adapter. Callback cases
 * act only when the adapter's callback is set.
 */
package app.reward.adapter;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import app.common.log.AppLogger;
import app.reward.report.RewardReport;
import app.video.download.ResourceLoadListener;

import com.mintegral.msdk.base.entity.CampaignEx;

public final class AdapterMessageHandler extends Handler {
    /**
     * Adapter whose callback, unit id, context and readiness the cases read and drive.
     */
    public final RewardVideoAdapter adapter;

    public AdapterMessageHandler(RewardVideoAdapter adapter, Looper looper) {
        super(looper);
        this.adapter = adapter;
    }

    @Override
    public final void handleMessage(Message msg) {
        // Any exception thrown in codes 1 through 8 is printed and the message is dropped; only
        // codes 9 and 16 reach the resource block below.
        try {
            int what = msg.what;
            switch (what) {
                // Codes 1 and 2 perform the same load and differ only in their log text; a null
                // obj passes a null unit id to loadCampaign.
                case 1: {
                    AppLogger.debug("RewardMVVideoAdapter", "handler id获取成功 开始load mTtcIds:" + RewardVideoAdapter.getTtcIds(this.adapter) + "  mExcludes:" + RewardVideoAdapter.getExcludes(this.adapter));
                    Object data = msg.obj;
                    String unitId = data != null ? data.toString() : null;
                    this.adapter.loadCampaign(unitId);
                    return;
                }
                case 2: {
                    AppLogger.debug("RewardMVVideoAdapter", "handler id获取超时  开始load mTtcIds:" + RewardVideoAdapter.getTtcIds(this.adapter) + "  mExcludes:" + RewardVideoAdapter.getExcludes(this.adapter));

                    Object data = msg.obj;
                    String unitId = data != null ? data.toString() : null;
                    this.adapter.loadCampaign(unitId);
                    return;
                }
                // The code 5 check is scheduled 60000 ms later even when no callback is set, so
                // case 5 still runs and decides then.
                case 3: {
                    if (RewardVideoAdapter.getCallback(this.adapter) != null) {
                        AppLogger.debug("RewardMVVideoAdapter", "handler 数据load成功");
                        RewardVideoAdapter.getCallback(this.adapter).onDataLoaded();
                    }
                    // resource load timeout check
                    this.sendEmptyMessageDelayed(5, 60000L);
                    return;
                }
                case 4: {
                    if (RewardVideoAdapter.getCallback(this.adapter) != null) {
                        AppLogger.debug("RewardMVVideoAdapter", "handler 数据load失败");

                        // The cast of obj to String sits inside this try, so a non-String obj
                        // lands in the catch and its exception message is reported instead. For
                        // example, obj "net" gives "data load failed, errorMsg is net", and obj ""
                        // gives "data load failed, errorMsg null".
                        try {
                            if (msg.obj == null) {
                                RewardVideoAdapter.getCallback(this.adapter).onError("data load failed");
                            } else {
                                String errorMessage = (String) msg.obj;
                                if (TextUtils.isEmpty(errorMessage)) {
                                    RewardVideoAdapter.getCallback(this.adapter).onError("data load failed" + ", errorMsg null");
                                } else {
                                    RewardVideoAdapter.getCallback(this.adapter).onError("data load failed" + ", errorMsg is " + errorMessage);
                                }
                            }
                        } catch (Exception e) {
                            RewardVideoAdapter.getCallback(this.adapter).onError("data load failed" + ", exception is " + e.getMessage());
                        }
                    }
                    return;
                }
                // Runs 60 s after code 3. If the adapter has become ready by then, the callback
                // gets onReady; otherwise the load ends with a "resource load timeout" error.
                case 5: {
                    if (RewardVideoAdapter.getCallback(this.adapter) != null) {
                        AppLogger.debug("RewardMVVideoAdapter", "资源请求超时");
                        AppLogger.info("RewardMVVideoAdapter", "adapter 177");
                        if (this.adapter.isReady()) {
                            RewardVideoAdapter.getCallback(this.adapter).onReady();
                        } else {
                            RewardVideoAdapter.getCallback(this.adapter).onError("resource load timeout");
                        }
                    }
                    return;
                }
                // Calls onReady without asking isReady. It then sends a load success report only
                // when the campaign in obj is non-null and the adapter has a non-empty unit id.
                case 6: {
                    AppLogger.debug("RewardMVVideoAdapter", "handler res数据load成功0");

                    if (RewardVideoAdapter.getCallback(this.adapter) != null) {
                        AppLogger.debug("RewardMVVideoAdapter", "handler res数据load成功1");

                        RewardVideoAdapter.getCallback(this.adapter).onReady();

                        CampaignEx data = (CampaignEx) msg.obj;
                        if (data != null && !TextUtils.isEmpty(RewardVideoAdapter.getUnitId(this.adapter))) {
                            RewardReport.reportLoadSuccess(RewardVideoAdapter.getContext(this.adapter), data, RewardVideoAdapter.getUnitId(this.adapter));
                            AppLogger.info("RewardMVVideoAdapter", "2dwOnLoadSuccess");
                        }
                    }

                    return;
                }
                // Unlike code 6, onReady and the report happen only when isReady is true;
                // otherwise this message has no effect.
                case 8: {
                    if (RewardVideoAdapter.getCallback(this.adapter) != null) {
                        AppLogger.info("RewardMVVideoAdapter", "adapter 202");
                        if (this.adapter.isReady()) {
                            AppLogger.debug("RewardMVVideoAdapter", "handler endcard源码下载成功 isready为true");
                            RewardVideoAdapter.getCallback(this.adapter).onReady();

                            CampaignEx data = (CampaignEx) msg.obj;
                            if (data != null && !TextUtils.isEmpty(RewardVideoAdapter.getUnitId(this.adapter))) {
                                RewardReport.reportLoadSuccess(RewardVideoAdapter.getContext(this.adapter), data, RewardVideoAdapter.getUnitId(this.adapter));
                                AppLogger.info("RewardMVVideoAdapter", "3dwOnLoadSuccess");
                            }
                        }
                    }
                    return;
                }
                // Codes 9 and 16 leave the switch and are handled by the resource block below;
                // every other code returns here.
                case 9:
                case 16:
                    break;
                default:
                    return;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }

        // Resource messages carry an Object[] with the campaign, caid string, file URL and load
        // listener at indexes 0 to 3; a message of any other shape throws and is ignored.
        try {
            int key = msg.what;
            Object[] objects = (Object[]) msg.obj;
            CampaignEx campaignEx = (CampaignEx) objects[0];
            String caid = (String) objects[1];
            String fileUrl = (String) objects[2];
            ResourceLoadListener imageLoadListener = (ResourceLoadListener) objects[3];
            // Forwarding needs both a campaign and a non-empty caid, and the message code is
            // passed along as the key.
            if (campaignEx != null && !TextUtils.isEmpty(caid)) {
                RewardVideoAdapter.handleResourceMessage(this.adapter, campaignEx, caid, key, fileUrl, imageLoadListener);
            }
        } catch (Exception ignored) {

        }
    }
}
