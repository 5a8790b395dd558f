/*
 * Builds a native ad view from an SmAdInfoBean. init inflates the layout, finds the child views
 * and wires the clicks, then chooses a layout from the bean's template number. Templates 1, 2 and
 * 4 hide the card and show one sized image, and template 4 also shows the mantle overlay. Template
 * 5 hides that image and fills the card with title, description, button text and icons. Every
 * image size comes from the width field, which is adConf's width in pixels.
 */
package com.pelsavo.ad.sm.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import app.image.ImageLoader;
import ad.listener.NativeListener;
import ad.download.DimensionUtil;
import ad.download.AdDownloadManager;

import com.pelsavo.ad.QqjAdConf;
import com.pelsavo.ad.R;
import com.pelsavo.ad.api.InnerAdContentApi;

public class SmNativeWaterView extends BaseSmNativeView implements View.OnClickListener {

    public Context context;
    public SmAdMantleView mantleView;
    public FrameLayout frameLayout;
    public InnerAdContentApi.SmAdInfoBean adInfo;
    public ImageView closeIv;
    public CardView cardView;
    public NativeListener adListener;
    public ImageView imageOther;
    public ImageView imageOne;
    public TextView tvTitle;
    public TextView tvDes;
    public ImageView icom;
    public TextView btnTv;
    /**
     * Both flags start true and flip to false on first use, so onShow and onClick each reach the
     * listener at most once per view.
     */
    public boolean showReported = true;
    public boolean isClick = true;
    public float width = 0;
    public QqjAdConf adConf;

    /**
     * adInfo and adConf must be stored before init runs, because init reads both. The attribute
     * constructors below leave them null, so those views keep the inflated defaults and a width of
     * 0.
     */
    public SmNativeWaterView(Context context, InnerAdContentApi.SmAdInfoBean bean, QqjAdConf adConf, NativeListener adListener) {
        super(context);
        this.context = context;
        adInfo = bean;
        this.adListener = adListener;
        this.adConf = adConf;
        init();
    }

    public SmNativeWaterView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    public SmNativeWaterView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init();
    }

    @Override
    public void release() {

    }

    public final void init() {
        LayoutInflater.from(context).inflate(R.layout.qqj_sdk_sm_nativewater_view_layout,this);
        closeIv = findViewById(R.id.sm_nativewater_closeiv);
        frameLayout = findViewById(R.id.fraglayout_sm_nativewater);
        cardView = findViewById(R.id.cardview_sm_nativewater);
        mantleView = findViewById(R.id.smad_maltle_sm_nativewater);
        // A null adConf gives width 0, and so zero-size images in every template.
        width = adConf == null ? 0 : DimensionUtil.dpToPx(context,adConf.getWidth());

        imageOther = findViewById(R.id.iv_oother_sm_nativewater);
        imageOne = findViewById(R.id.iv_one_sm_nativewater);
        tvTitle = findViewById(R.id.tv_title_sm_nativewater);
        tvDes = findViewById(R.id.tv_des_sm_nativewater);
        icom = findViewById(R.id.sm_nativewater_icom);
        frameLayout.setOnClickListener(this);

        btnTv = findViewById(R.id.sm_nativewater_btn_tv);

        closeIv.setOnClickListener(this);

        btnTv.setText("立即下载");

        // The clicks and the default button text are set before this check, so a view with no ad
        // data still handles taps and close.
        if (adInfo == null) {
            return;
        }

        // Any other template value, such as 3, leaves the inflated layout unchanged.
        if(adInfo.getTemplate()==1){
            layoutTemplate1();
        }else if(adInfo.getTemplate()==2){
            layoutTemplate2();
        }else if(adInfo.getTemplate()==4){
            layoutTemplate4();
        }else if(adInfo.getTemplate()==5){
            layoutTemplate5();
        }
    }

    public final void layoutTemplate5() {
        imageOther.setVisibility(GONE);
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, but both are overwritten at once. The
        // height is 9/16 of the width, so a width of 900 px gives (int)506.25 = 506 px.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-1,-2);
        params.width = (int) width;
        params.height =  (int)(width*0.5625);
        imageOne.setLayoutParams(params);


        tvTitle.setText(adInfo.getAdTitle());
        tvDes.setText(adInfo.getApp_name() + "  " + adInfo.getAd_desc());
        if (!TextUtils.isEmpty(adInfo.getAd_btn_name())) {
            btnTv.setText(adInfo.getAd_btn_name());
        }
        ImageLoader.loadImageSized(context,adInfo.getApp_icon(),icom,0,0);
        ImageLoader.loadImageSized(context,adInfo.getApp_icon(),imageOne,0,0);
    }

    /**
     * Landscape image on imageOther: a width of 900 px gives 900/16*9 = 506 px, the same ratio as
     * template 5.
     */
    public final void layoutTemplate2() {
        cardView.setVisibility(GONE);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(-1,-2);
        params.width = (int) width;
        params.height =  (int)(width/16f*9f);
        imageOther.setLayoutParams(params);
        ImageLoader.loadImageSized(context,adInfo.getApp_icon(),imageOther,0,0);
    }

    /**
     * Portrait image at 9:16: a width of 900 px gives a height of 900/9*16 = 1600 px.
     */
    public final void layoutTemplate1() {
        cardView.setVisibility(GONE);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(-1,-2);
        params.width = (int) width;
        params.height =  (int)(width/9f*16f);
        imageOther.setLayoutParams(params);
        ImageLoader.loadImageSized(context,adInfo.getApp_icon(),imageOther,0,0);
    }

    /**
     * Uses the same portrait sizing as template 1, then shows the mantle overlay and passes it the
     * ad info.
     */
    public final void layoutTemplate4() {
        cardView.setVisibility(GONE);

        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(-1,-2);
        params.width = (int) width;
        params.height =  (int)(width/9f*16f);
        imageOther.setLayoutParams(params);
        ImageLoader.loadImageSized(context,adInfo.getApp_icon(),imageOther,0,0);


        mantleView.setVisibility(VISIBLE);
        mantleView.setInfo(adInfo);
    }

    @Override
    public void onClick(View v) {
        // The once-only flag gates only the listener callback. Each tap still creates a new
        // AdDownloadManager while adInfo is set.
        if(v.getId()==R.id.fraglayout_sm_nativewater){
            if (adListener != null && isClick) {
                isClick = false;
                adListener.onClick();
            }
            if(adInfo!=null) {
                new AdDownloadManager(context,adInfo).onAdClick();
            }
        }else if(v.getId()==R.id.sm_nativewater_closeiv){
            // Close delegates to closeAd in BaseSmNativeView with the same listener.
            closeAd(adListener);
        }
    }

    @Override
    public void onVisibilityChanged(@NonNull View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // Only a change to VISIBLE counts, and showing the view again never reports twice because
        // showReported stays false.
        if (visibility == View.VISIBLE) {
            if (adListener != null && showReported) {
                showReported = false;
                adListener.onShow();
            }
        }
    }
}
