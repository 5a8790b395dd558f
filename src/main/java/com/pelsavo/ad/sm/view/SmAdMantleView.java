/*
 * Horizontal strip holding a 32dp icon, a name that takes the spare width and a button label on
 * the right, with a translucent background and 8dp padding; setInfo fills it from an ad info bean.
 */
package com.pelsavo.ad.sm.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelsavo.ad.api.InnerAdContentApi;

import ad.download.DimensionUtil;
import app.image.ImageLoader;

/**
 * 盖在广告大图底部的半透明条：应用图标、名称和按钮文字
 */
public class SmAdMantleView extends LinearLayout {
    public ImageView iconIv;
    public TextView nameTv;
    public TextView btnTv;

    public SmAdMantleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        setBackgroundColor(Color.parseColor("#80000000"));
        int pad = DimensionUtil.dpToPx(context, 8);
        setPadding(pad, pad, pad, pad);
        iconIv = new ImageView(context);
        addView(iconIv, new LayoutParams(DimensionUtil.dpToPx(context, 32), DimensionUtil.dpToPx(context, 32)));
        nameTv = new TextView(context);
        nameTv.setTextColor(Color.WHITE);
        nameTv.setPadding(pad, 0, pad, 0);
        // Width 0 with weight 1 lets the name take all the width left after the icon and button,
        // which pushes the button to the right edge.
        addView(nameTv, new LayoutParams(0, -2, 1));
        btnTv = new TextView(context);
        btnTv.setTextColor(Color.WHITE);
        btnTv.setText("立即下载");
        addView(btnTv, new LayoutParams(-2, -2));
    }

    public void setInfo(InnerAdContentApi.SmAdInfoBean adInfo) {
        nameTv.setText(adInfo.getApp_name());
        // The default button text stays unless the bean gives a non-empty button name.
        if (adInfo.getAd_btn_name() != null && !adInfo.getAd_btn_name().isEmpty()) {
            btnTv.setText(adInfo.getAd_btn_name());
        }
        ImageLoader.loadImage(getContext(), adInfo.getApp_icon(), iconIv);
    }
}
