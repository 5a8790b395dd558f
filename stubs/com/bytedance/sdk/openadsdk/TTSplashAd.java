// Stand-in for Pangle's TTSplashAd (com.bytedance.sdk.openadsdk): a placeholder splash that reports its
// show when it reaches the screen, a click on it, "跳过" as skip, or the end of its 3 s as time over.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import java.util.Map;

public class TTSplashAd {
    final Context context;
    final Map<String, Object> extra = StandInAd.extra();
    AdInteractionListener listener;
    FrameLayout view;
    boolean over;

    TTSplashAd(Context context) {
        this.context = context;
    }

    public Map<String, Object> getMediaExtraInfo() {
        return extra;
    }

    public int getInteractionType() {
        // Always the landing-page type in this stub, whereas Pangle returns the type of the ad it
        // served, such as browser or download.
        return TTAdConstant.INTERACTION_TYPE_LANDING_PAGE;
    }

    public void setSplashInteractionListener(AdInteractionListener listener) {
        this.listener = listener;
    }

    public void setDownloadListener(TTAppDownloadListener listener) {
    }

    public View getSplashView() {
        if (view != null) return view;
        view = StandInAd.box(context, "开屏广告");
        view.getChildAt(0).setOnClickListener(v -> {
            if (listener != null) listener.onAdClicked(view, getInteractionType());
        });
        StandInAd.corner(view, "跳过", Gravity.TOP | Gravity.END).setOnClickListener(v -> end(false));
        StandInAd.onShown(view, () -> {
            if (listener != null) listener.onAdShow(view, getInteractionType());
            StandInAd.MAIN.postDelayed(() -> end(true), StandInAd.VIDEO_SECONDS * 1000L);
        });
        return view;
    }

    void end(boolean timeOver) {
        if (over || listener == null) return;
        over = true;
        if (timeOver) listener.onAdTimeOver();
        else listener.onAdSkip();
    }

    public interface AdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onAdSkip();

        void onAdTimeOver();
    }
}
