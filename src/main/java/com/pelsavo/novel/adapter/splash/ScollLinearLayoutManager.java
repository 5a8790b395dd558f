/*
 * LinearLayoutManager whose smoothScrollToPosition builds a new TopSmoothScroller from this
 * manager on each call and starts it at the target position; scrollDistance is exposed through a
 * static getter.
 */
package com.pelsavo.novel.adapter.splash;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.layout.scroll.TopSmoothScroller;

/**
 * 平滑滚动到指定位置，scrollDistance 为每像素毫秒数（越大越慢）
 */
public class ScollLinearLayoutManager extends LinearLayoutManager {
    public float scrollDistance = 25f;

    public ScollLinearLayoutManager(Context context) {
        super(context);
    }

    public static float getScrollDistance(ScollLinearLayoutManager manager) {
        return manager.scrollDistance;
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        // The RecyclerView.State argument is not used.
        TopSmoothScroller scroller = new TopSmoothScroller(this, recyclerView.getContext());
        scroller.setTargetPosition(position);
        startSmoothScroll(scroller);
    }
}
