// Stand-in for GDT's NativeUnifiedADData (com.qq.e.ads.nativ): one placeholder native ad (a title and a
// description, a web ad, no image); once bound to a container it reports its exposure when the container
// reaches the screen and a click on any of the click views.
package com.qq.e.ads.nativ;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.qq.e.ads.nativ.widget.NativeAdContainer;
import com.qq.e.comm.util.StandInAd;

import java.util.List;

public class NativeUnifiedADData {
    final String title;
    NativeADEventListener listener;
    boolean destroyed;

    NativeUnifiedADData(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public String getDesc() {
        return "广告";
    }

    public String getImgUrl() {
        return "";
    }

    public boolean isAppAd() {
        return false;
    }

    public int getAppStatus() {
        return 0;
    }

    public int getProgress() {
        return 0;
    }

    public void setNativeAdEventListener(NativeADEventListener listener) {
        this.listener = listener;
    }

    public void bindAdToView(Context context, NativeAdContainer container, FrameLayout.LayoutParams logoParams,
                             List<View> clickViews, List<View> customClickViews) {
        for (View v : clickViews) {
            v.setOnClickListener(c -> {
                if (listener != null && !destroyed) listener.onADClicked();
            });
        }
        StandInAd.onShown(container, () -> {
            if (listener != null && !destroyed) listener.onADExposed();
        });
    }

    public void destroy() {
        destroyed = true;
    }
}
