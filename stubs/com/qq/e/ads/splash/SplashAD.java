// Stand-in for GDT's SplashAD (com.qq.e.ads.splash): fetchAndShowIn puts a 3 s placeholder splash in the
// container and calls, in the SDK's order, onADLoaded, onADPresent, onADExposure, onADTick each second,
// onADClicked on a tap, and onADDismissed when "跳过" is tapped or the time is up.
package com.qq.e.ads.splash;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.qq.e.comm.util.StandInAd;

public class SplashAD {
    final Context context;
    final String posId;
    final SplashADListener listener;
    boolean dismissed;

    public SplashAD(Context context, String posId, SplashADListener listener, int fetchDelay) {
        this.context = context;
        this.posId = posId;
        this.listener = listener;
    }

    public void fetchAndShowIn(ViewGroup container) {
        StandInAd.MAIN.post(() -> {
            listener.onADLoaded(System.currentTimeMillis() + 1800_000L);
            FrameLayout view = StandInAd.box(context, "开屏广告");
            view.getChildAt(0).setOnClickListener(v -> listener.onADClicked());
            TextView skip = StandInAd.corner(view, "跳过 " + StandInAd.VIDEO_SECONDS, Gravity.TOP | Gravity.END);
            skip.setOnClickListener(v -> dismiss());
            StandInAd.onShown(view, () -> {
                listener.onADPresent();
                listener.onADExposure();
                for (int i = 1; i <= StandInAd.VIDEO_SECONDS; i++) {
                    int left = StandInAd.VIDEO_SECONDS - i;
                    StandInAd.MAIN.postDelayed(() -> {
                        if (dismissed) return;
                        skip.setText("跳过 " + left);
                        listener.onADTick(left * 1000L);
                        if (left == 0) dismiss();
                    }, i * 1000L);
                }
            });
            container.removeAllViews();
            container.addView(view, new ViewGroup.LayoutParams(-1, -1));
        });
    }

    void dismiss() {
        if (dismissed) return;
        dismissed = true;
        listener.onADDismissed();
    }
}
