/*
 * Abstract FrameLayout for the feed ad views: subclasses implement release to free what they hold,
 * and closeAd hands a close tap to the given NativeListener.
 */
package com.pelsavo.ad.sm.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import ad.listener.NativeListener;

/**
 * 自有信息流广告视图的基类
 */
public abstract class BaseSmNativeView extends FrameLayout {

    public BaseSmNativeView(Context context) {
        super(context);
    }

    public BaseSmNativeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseSmNativeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 释放视图持有的资源(如视频播放器)
     */
    public abstract void release();

    /**
     * 关闭按钮：交给应用处理(移除或确认)
     */
    public void closeAd(NativeListener listener) {
        // A null listener makes closing a no-op, and this view removes nothing from the layout
        // itself.
        if (listener != null) {
            listener.onClose();
        }
    }
}
