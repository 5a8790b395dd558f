/*
 * Container whose only child is a centered ProgressBar that starts hidden. start and stop toggle
 * that bar, while showProgress only makes the container itself visible.
 */
package com.privalix.baseapplib.baseview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

/**
 * 加载中视图：start 转圈，stop 停止
 */
public class LoadingView extends FrameLayout {
    public ProgressBar progressBar;

    public LoadingView(Context context) {
        this(context, null);
    }

    public LoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        progressBar = new ProgressBar(context);
        progressBar.setVisibility(View.GONE);
        addView(progressBar, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    public void start() {
        progressBar.setVisibility(View.VISIBLE);
    }

    public void stop() {
        progressBar.setVisibility(View.GONE);
    }

    /**
     * This does not reveal the bar; start() is also needed for the spinner to show.
     */
    public void showProgress() {
        setVisibility(View.VISIBLE);
    }
}
