/*
 * Shows the panel seen after playback ends: title, description, action button and app icon come
 * from the SmAdInfoBean. Taps on close, the action button and the replay text go to three separate
 * listener objects, and each of them gets this view. Through the static accessors at the bottom,
 * those listeners can read the panel's ad info and the ControlListener set with
 * setOnPlayFinshCallback. layoutViews and showCloseImage change the panel after it has been built.
 */
package com.pelsavo.ad.sm.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.image.ImageLoader;
import ad.listener.ControlListener;
import app.ad.sm.widget.PlayFinishCloseListener;
import app.ad.sm.widget.PlayFinishReplayListener;
import app.ad.sm.widget.PlayFinishExitListener;
import ad.download.DimensionUtil;

import com.pelsavo.ad.R;
import com.pelsavo.ad.api.InnerAdContentApi;

public class SmPlayFinishView extends LinearLayout implements View.OnClickListener  {

    public Context context;
    public TextView tvTitle;
    public TextView tvDes;
    public TextView replayText;
    public ImageView icom;
    public ImageView closeImage;
    public TextView actionButton;
    public InnerAdContentApi.SmAdInfoBean adInfo;
    /**
     * Stays null until setOnPlayFinshCallback is called. This class never invokes it itself; it is
     * reachable only through getPlayFinishCallback.
     */
    public ControlListener playFinishCallback;


    public SmPlayFinishView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    public SmPlayFinishView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init();
    }

    public SmPlayFinishView(Context context, InnerAdContentApi.SmAdInfoBean adInfo) {
        super(context);
        this.context = context;
        this.adInfo = adInfo;
        init();
    }

    /**
     * init() fills the ad views only when adInfo is set. Only the constructor taking adInfo sets it before init() runs.
     */
    public final void init() {
        LayoutInflater.from(context).inflate(R.layout.qqj_sdk_sm_play_finish_layout,this);
        tvTitle = findViewById(R.id.tv_title_sm_play_finish);
        tvDes = findViewById(R.id.tv_des_sm_play_finish);
        icom = findViewById(R.id.icom_sm_play_finish);
        closeImage = findViewById(R.id.iv_close_sm_play_finish);
        actionButton = findViewById(R.id.tvbtn_sm_play_finish);
        replayText = findViewById(R.id.replay_sm_play_finish);
        // Each listener gets this view, not the callback, which is still null here because it can
        // only be set after construction.
        closeImage.setOnClickListener(new PlayFinishCloseListener(SmPlayFinishView.this));
        actionButton.setOnClickListener(new PlayFinishReplayListener(SmPlayFinishView.this));
        replayText.setOnClickListener(new PlayFinishExitListener(SmPlayFinishView.this));
        if (adInfo == null) {
            return;
        }
        // The title shows the ad description, and the description line repeats it after the app
        // name with two spaces, e.g. app "Foo" and description "Bar" give "Foo  Bar".
        tvTitle.setText(adInfo.getAd_desc());
        tvDes.setText(adInfo.getApp_name() + "  " + adInfo.getAd_desc());
        // A null or empty button name keeps the button text from the inflated layout.
        if (!TextUtils.isEmpty(adInfo.getAd_btn_name())) {
            actionButton.setText(adInfo.getAd_btn_name());
        }
        ImageLoader.loadImageSized(context, adInfo.getApp_icon(), icom, 0, 0);
    }

    @Override
    public void onClick(View v) {

    }

    public void setOnPlayFinshCallback(ControlListener callback) {
        this.playFinishCallback = callback;
    }

    public void showCloseImage() {
        closeImage.setVisibility(View.VISIBLE);
    }

    /**
     * Makes the icon a 40 dp square, gives both text views 45 dp side margins and smaller scaled
     * text sizes, and hides the replay text. Each view gets a fresh LayoutParams, so margins set
     * for one never carry over to the next.
     */
    public void layoutViews() {
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
        params.width = DimensionUtil.dpToPx(context,40);
        params.height = DimensionUtil.dpToPx(context,40);
        icom.setLayoutParams(params);

        params = new LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
        params.leftMargin = DimensionUtil.dpToPx(context,45);
        params.rightMargin = DimensionUtil.dpToPx(context,45);
        params.topMargin = DimensionUtil.dpToPx(context,6);
        params.bottomMargin = DimensionUtil.dpToPx(context,6);
        tvTitle.setLayoutParams(params);
        tvTitle.setTextSize(DimensionUtil.scaleTextSize(context,8));

        params = new LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
        params.leftMargin = DimensionUtil.dpToPx(context,45);
        params.rightMargin = DimensionUtil.dpToPx(context,45);
        params.bottomMargin = DimensionUtil.dpToPx(context,8);
        tvDes.setLayoutParams(params);
        tvDes.setTextSize(DimensionUtil.scaleTextSize(context,6));

        replayText.setVisibility(GONE);
    }
    /**
     * These let the listener classes read the view's state. getPlayFinishCallback returns null
     * until setOnPlayFinshCallback has been called.
     */
    public static ControlListener getPlayFinishCallback(SmPlayFinishView v) { return v.playFinishCallback; }
    public static InnerAdContentApi.SmAdInfoBean getAdInfo(SmPlayFinishView v) { return v.adInfo; }
}
