/*
 * Plain holder for one ad entry: a title, the ad SDK's NativeUnifiedADData, a type, an
 * AdFeedCallback, an index and id, plus isshow and isclick flags. Every field has a getter and a
 * setter. Unset flags default to false, ints to 0 and references to null.
 */
package com.pelsavo.novel.bean.adver;

import ad.callback.AdFeedCallback;
import com.qq.e.ads.nativ.NativeUnifiedADData;

public class DrawAdBean {

    public String title;
    public NativeUnifiedADData yhlAd;
    public int type;
    public AdFeedCallback feedAdCallBack;
    /**
     * adindex and type read 0 when never set, so a real 0 cannot be told apart from unset.
     */
    public int adindex;
    public String adid;
    public boolean isshow;
    public boolean isclick;

    public String getAdid() {
        return adid;
    }

    public int getAdindex() {
        return adindex;
    }

    public AdFeedCallback getFeedAdCallBack() {
        return feedAdCallBack;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    public boolean isIsclick() {
        return isclick;
    }

    public boolean isIsshow() {
        return isshow;
    }

    public void setAdid(String adid) {
        this.adid = adid;
    }

    public void setAdindex(int adindex) {
        this.adindex = adindex;
    }

    public void setFeedAdCallBack(AdFeedCallback feedAdCallBack) {
        this.feedAdCallBack = feedAdCallBack;
    }

    public void setIsclick(boolean isclick) {
        this.isclick = isclick;
    }

    public void setIsshow(boolean isshow) {
        this.isshow = isshow;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setYhlAd(NativeUnifiedADData yhlAd) {
        this.yhlAd = yhlAd;
    }

    public NativeUnifiedADData getYhlAd() {
        return yhlAd;
    }
}
