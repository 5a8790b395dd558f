/*
 * Sets the hide edge to LEFT after the base constructor has restored the saved edge, and keeps a
 * 50dp floatMargin.
 */
package com.pelsavo.novel.customview.floatbutton;

import android.content.Context;

import com.pelsavo.novel.pagereader.utils.ScreenUtils;

/**
 * 只向左边收起的悬浮窗，贴边时留出 floatMargin
 */
public abstract class BaseFloatDialog extends BaseFloatLogoDialog {
    public int floatMargin = ScreenUtils.dpToPx(50);

    public BaseFloatDialog(Context context) {
        super(context);
        mHintLocation = LEFT;
    }
}
