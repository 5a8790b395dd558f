// Stand-in for GDT's NativeExpressADData2 (com.qq.e.ads.nativ.express2): render() makes a placeholder
// template ad view and reports onRenderSuccess; the view reports onExposed when it reaches the screen,
// onClick on a tap and onAdClosed on its "×".
package com.qq.e.ads.nativ.express2;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.qq.e.comm.util.StandInAd;

public class NativeExpressADData2 {
    final Context context;
    AdEventListener listener;
    FrameLayout view;

    NativeExpressADData2(Context context) {
        this.context = context;
    }

    public String getECPMLevel() {
        return "";
    }

    public int getVideoDuration() {
        return 0;
    }

    public void setAdEventListener(AdEventListener listener) {
        this.listener = listener;
    }

    public void setMediaListener(MediaEventListener listener) {
    }

    public void render() {
        if (view == null) {
            view = StandInAd.box(context, "信息流广告");
            view.getChildAt(0).setOnClickListener(v -> {
                if (listener != null) listener.onClick();
            });
            StandInAd.corner(view, "×", Gravity.TOP | Gravity.END).setOnClickListener(v -> {
                if (listener != null) listener.onAdClosed();
            });
            StandInAd.onShown(view, () -> {
                if (listener != null) listener.onExposed();
            });
        }
        StandInAd.MAIN.post(() -> {
            if (listener != null) listener.onRenderSuccess();
        });
    }

    public View getAdView() {
        return view;
    }

    public void destroy() {
        listener = null;
    }
}
