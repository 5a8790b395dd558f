/*
 * Title bar built in code: a square back button pinned to the left and a centered title, both one
 * bar height tall.
 */
package com.privalix.baseapplib.baseview;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelsavo.novel.R;

/**
 * 通用标题栏：左侧返回关闭所在页面，中间标题
 */
public class ComTopView extends FrameLayout {
    public TextView titleTv;

    public ComTopView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // This is 48 dp in pixels, for example 144 at density 3. It serves as the button's width
        // and height and as the title's height.
        int size = (int) (48 * getResources().getDisplayMetrics().density);
        ImageView backIv = new ImageView(context);
        backIv.setImageResource(R.drawable.ic_icon_return);
        backIv.setScaleType(ImageView.ScaleType.CENTER);
        // The tap casts the view's context to Activity and finishes it, so the view must be
        // inflated with an Activity context rather than a wrapped or application one.
        backIv.setOnClickListener(v -> ((Activity) getContext()).finish());
        addView(backIv, new LayoutParams(size, size, Gravity.START | Gravity.CENTER_VERTICAL));
        titleTv = new TextView(context);
        titleTv.setTextSize(17);
        titleTv.setTextColor(getResources().getColor(R.color.c2b3138));
        addView(titleTv, new LayoutParams(LayoutParams.WRAP_CONTENT, size, Gravity.CENTER));
        titleTv.setGravity(Gravity.CENTER);
    }

    public void setTitle(String title) {
        titleTv.setText(title);
    }
}
