/*
 * LinearLayout that inflates an app bar layout into itself and fills it from an ad info bean in
 * the constructor. Taps on the bar body and on its button go to ComAppDetailClickListener, and
 * taps on the close icon go to ComAppClickListener. Static getters expose the bean, click
 * listener, close callback and context by instance. Closing defaults to DismissCallback, which
 * forwards to the OnDismissListener; setCloseCallback swaps that out.
 */
package com.pelsavo.ad.sm.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelsavo.ad.R;
import com.pelsavo.ad.api.InnerAdContentApi;

import ad.listener.NativeListener;
import app.ad.sm.widget.ComAppClickListener;
import app.ad.sm.widget.ComAppDetailClickListener;
import app.image.ImageLoader;

/**
 * 广告应用条：图标、名称、描述和下载按钮；点击下载，关闭按钮收起
 */
public class SmComAppView extends LinearLayout {
    public Context context;
    public InnerAdContentApi.SmAdInfoBean adInfo;
    public NativeListener clickListener;
    /**
     * The default close forwards to onDismissListener; once setCloseCallback replaces it,
     * onDismiss fires only if the new callback calls it.
     */
    public CloseCallback closeCallback = new DismissCallback();
    public OnDismissListener onDismissListener;

    public SmComAppView(Context context, InnerAdContentApi.SmAdInfoBean adInfo) {
        super(context);
        this.context = context;
        this.adInfo = adInfo;
        LayoutInflater.from(context).inflate(R.layout.qqj_sdk_sm_comapp_layout, this);
        ((TextView) findViewById(R.id.tv_name_sm_comapp)).setText(adInfo.getApp_name());
        ((TextView) findViewById(R.id.tv_des_sm_comapp)).setText(adInfo.getAd_desc());
        // An empty or null button name keeps the layout's own button text.
        if (!TextUtils.isEmpty(adInfo.getAd_btn_name())) {
            ((TextView) findViewById(R.id.tv_btn_sm_comapp)).setText(adInfo.getAd_btn_name());
        }
        ImageLoader.loadImage(context, adInfo.getApp_icon(), (ImageView) findViewById(R.id.iv_icon_sm_comapp));
        // The body and the button get separate instances of the same listener, so both taps act
        // alike.
        findViewById(R.id.lay_sm_comapp).setOnClickListener(new ComAppDetailClickListener(this));
        findViewById(R.id.tv_btn_sm_comapp).setOnClickListener(new ComAppDetailClickListener(this));
        findViewById(R.id.iv_close_sm_comapp).setOnClickListener(new ComAppClickListener(this));
    }

    public void setClickListener(NativeListener clickListener) {
        this.clickListener = clickListener;
    }

    public void setCloseCallback(CloseCallback closeCallback) {
        this.closeCallback = closeCallback;
    }

    public void setOnDismissListener(OnDismissListener onDismissListener) {
        this.onDismissListener = onDismissListener;
    }

    public static InnerAdContentApi.SmAdInfoBean getAdInfo(SmComAppView v) {
        return v.adInfo;
    }

    public static NativeListener getClickListener(SmComAppView v) {
        return v.clickListener;
    }

    public static CloseCallback getCloseCallback(SmComAppView v) {
        return v.closeCallback;
    }

    /**
     * Being static and taking the view as an argument, this overloads rather than overrides
     * View.getContext(), and it returns the context passed to the constructor.
     */
    public static Context getContext(SmComAppView v) {
        return v.context;
    }

    public interface CloseCallback {
        void onClose();
    }

    public interface OnDismissListener {
        void onDismiss();
    }

    /**
     * 默认的关闭：通知收起监听者
     */
    public class DismissCallback implements CloseCallback {
        @Override
        public void onClose() {
            // With no dismiss listener set, closing does nothing.
            if (onDismissListener != null) {
                onDismissListener.onDismiss();
            }
        }
    }
}
