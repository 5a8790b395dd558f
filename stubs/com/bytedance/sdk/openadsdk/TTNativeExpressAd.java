// Stand-in for Pangle's TTNativeExpressAd (com.bytedance.sdk.openadsdk): render() makes a placeholder ad
// view of the requested size; it reports its show when it reaches the screen, a click on it, and its
// "×" as the dislike control's close.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import java.util.Map;

public class TTNativeExpressAd {
    final Context context;
    final AdSlot slot;
    final Map<String, Object> extra = StandInAd.extra();
    ExpressAdInteractionListener listener;
    TTAdDislike.DislikeInteractionCallback dislike;
    FrameLayout view;

    TTNativeExpressAd(Context context, AdSlot slot) {
        this.context = context;
        this.slot = slot;
    }

    public Map<String, Object> getMediaExtraInfo() {
        return extra;
    }

    public void setExpressInteractionListener(ExpressAdInteractionListener listener) {
        this.listener = listener;
    }

    public void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback callback) {
        dislike = callback;
    }

    public View getExpressAdView() {
        if (view == null) {
            view = StandInAd.box(context, "信息流广告");
            view.getChildAt(0).setOnClickListener(v -> {
                if (listener != null) listener.onAdClicked(view, TTAdConstant.INTERACTION_TYPE_LANDING_PAGE);
            });
            // In this stub the close mark calls onSelected at once with position 0 and an empty
            // value, whereas Pangle first shows its dislike dialog so the user can pick a reason.
            StandInAd.corner(view, "×", Gravity.TOP | Gravity.END).setOnClickListener(v -> {
                if (dislike != null) dislike.onSelected(0, "");
            });
            StandInAd.onShown(view, () -> {
                if (listener != null) listener.onAdShow(view, TTAdConstant.INTERACTION_TYPE_LANDING_PAGE);
            });
        }
        return view;
    }

    public void render() {
        View v = getExpressAdView();
        StandInAd.MAIN.post(() -> {
            if (listener != null) listener.onRenderSuccess(v, slot.expressWidth, slot.expressHeight);
        });
    }

    public void destroy() {
        listener = null;
        dislike = null;
    }

    public interface ExpressAdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onRenderFail(View view, String msg, int code);

        void onRenderSuccess(View view, float width, float height);
    }
}
