// Stand-in for GDT's NativeUnifiedAD (com.qq.e.ads.nativ): loadData answers on the main thread with the
// asked number of placeholder native ads (NativeUnifiedADData).
package com.qq.e.ads.nativ;

import android.content.Context;

import com.qq.e.comm.util.StandInAd;

import java.util.ArrayList;
import java.util.List;

public class NativeUnifiedAD {
    final String posId;
    final NativeADUnifiedListener listener;

    public NativeUnifiedAD(Context context, String posId, NativeADUnifiedListener listener) {
        this.posId = posId;
        this.listener = listener;
    }

    public void setVideoADContainerRender(int render) {
    }

    public void setMinVideoDuration(int seconds) {
    }

    public void setMaxVideoDuration(int seconds) {
    }

    public void loadData(int count) {
        StandInAd.MAIN.post(() -> {
            List<NativeUnifiedADData> ads = new ArrayList<>();
            for (int i = 1; i <= Math.max(count, 1); i++) ads.add(new NativeUnifiedADData("推广内容 " + i));
            listener.onADLoaded(ads);
        });
    }
}
