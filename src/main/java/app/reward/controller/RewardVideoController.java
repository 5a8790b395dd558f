/*
 * Drives reward-video loading for one unit. load creates a fresh RewardVideoAdapter, wires an
 * AdapterCallback into it and starts it. The adapter's ready signal becomes message 8 on a
 * main-looper handler, and errors go straight to the load listener. Playback events use
 * videoListener, which defaults to a ControllerCallback bound to this controller.
 */
package app.reward.controller;

import android.content.Context;
import android.os.Looper;

import app.reward.adapter.AdapterCallback;
import app.reward.adapter.RewardVideoAdapter;
import app.video.listener.VideoEventListener;

/**
 * 激励视频广告位的加载控制：数据和资源就绪后通知加载成功，播放事件交给播放监听
 */
public class RewardVideoController {
    public final Context context;
    public final String unitId;
    public final String placementId;
    public LoadListener loadListener;
    /**
     * Calling setVideoListener replaces this default ControllerCallback.
     */
    public VideoEventListener videoListener = new ControllerCallback(this);
    public final ControllerHandler handler = new ControllerHandler(this, Looper.getMainLooper());
    public RewardVideoAdapter adapter;

    public RewardVideoController(Context context, String placementId, String unitId) {
        // The application context is kept, so the controller does not hold on to an activity.
        this.context = context.getApplicationContext();
        this.placementId = placementId;
        this.unitId = unitId;
    }

    public void setLoadListener(LoadListener loadListener) {
        this.loadListener = loadListener;
    }

    public void setVideoListener(VideoEventListener videoListener) {
        this.videoListener = videoListener;
    }

    public void load() {
        // Each call replaces the adapter, so isReady reflects only the most recent load.
        adapter = new RewardVideoAdapter(context, unitId);
        adapter.setCallback(new AdapterCallback() {
            @Override
            public void onReady() {
                // Readiness is posted as message 8 instead of being reported here, so any success
                // notice comes from the handler.
                handler.sendEmptyMessage(8);
            }

            @Override
            public void onError(String errorMessage) {
                // Without a load listener the error is dropped.
                if (loadListener != null) LoadNotifier.notifyLoadFailed(loadListener, errorMessage);
            }

            @Override
            public void onDataLoaded() {
            }
        });
        adapter.load();
    }

    /**
     * The result depends only on the adapter: it is false before load has run, and afterwards it
     * is true once the adapter holds a ready campaign.
     */
    public boolean isReady(boolean checkResource) {
        return adapter != null && adapter.isReady();
    }

    public static LoadListener getLoadListener(RewardVideoController c) {
        return c.loadListener;
    }

    public static VideoEventListener getVideoListener(RewardVideoController c) {
        return c.videoListener;
    }

    public static String getUnitId(RewardVideoController c) {
        return c.unitId;
    }

    public static String getPlacementId(RewardVideoController c) {
        return c.placementId;
    }

    public static Context getContext(RewardVideoController c) {
        return c.context;
    }

    public interface LoadListener {
        void onVideoLoadSuccess(String unitId);

        void onVideoLoadFail(String message);
    }

    public static class LoadNotifier {
        /**
         * Neither notifier checks for a null listener, so callers must do so, as the error path in
         * load does.
         */
        public static void notifyLoadSuccess(LoadListener listener, String unitId) {
            listener.onVideoLoadSuccess(unitId);
        }

        public static void notifyLoadFailed(LoadListener listener, String message) {
            listener.onVideoLoadFail(message);
        }
    }
}
