/*
 * Native ad container that holds one full-size, center-cropped ImageView. showAd binds an ad's
 * data to this container, loads the ad image into that view and attaches an event listener built
 * from the container, the ad, its DrawAdBean and the list position.
 */
package com.pelsavo.novel.utils.adver.yhl;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import ad.gdt2.GdtNativeAdListener;
import app.image.ImageLoader;

import com.pelsavo.novel.bean.adver.DrawAdBean;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.ads.nativ.widget.NativeAdContainer;

import java.util.ArrayList;
import java.util.List;

//书架里的优量汇原生广告
public class MyAdWaterView extends NativeAdContainer {
    public Context context;
    public ImageView adIv;

    public MyAdWaterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        adIv = new ImageView(context);
        adIv.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(adIv, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void showAd(NativeUnifiedADData ad, DrawAdBean drawAd, int position) {
        // adIv is registered as the only click view, and the final list passed to bindAdToView is
        // empty.
        List<View> clickViews = new ArrayList<>();
        clickViews.add(adIv);
        ad.bindAdToView(context, this, null, clickViews, new ArrayList<View>());
        ImageLoader.loadImage(context, ad.getImgUrl(), adIv);
        ad.setNativeAdEventListener(new GdtNativeAdListener(this, ad, drawAd, position));
    }
}
