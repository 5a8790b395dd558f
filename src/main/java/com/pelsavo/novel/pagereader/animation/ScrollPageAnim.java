/*
 * Vertical version of the horizontal gesture. Positions are read from Y, the page length is the
 * view height, and the current and target pages are drawn stacked above and below each other.
 */
package com.pelsavo.novel.pagereader.animation;

import android.graphics.Canvas;
import android.view.MotionEvent;
import android.view.View;

/**
 * 上下滚动模式：阅读页切到 ScrollPageFragment 的列表连续滚动；翻页视图本身按竖直方向上推下一页、下拉上一页
 */
public class ScrollPageAnim extends HorizonPageAnim {

    public ScrollPageAnim(int w, int h, View view, OnPageChangeListener listener) {
        super(w, h, view, listener);
    }

    @Override
    public float along(MotionEvent event) {
        // The direction and cancel rules now follow Y, so swiping up turns to the next page.
        return event.getY();
    }

    @Override
    public int size() {
        // Used for the tap halves, the scroll target and the duration, so all of them follow the
        // height.
        return mViewHeight;
    }

    @Override
    public void drawMove(Canvas canvas, float offset) {
        canvas.drawBitmap(mCurBitmap, 0, offset, null);
        // Example with height 1920 and a next offset of -500: the current page sits at -500 and
        // the next page sits at 1420.
        canvas.drawBitmap(mNextBitmap, 0, isNext ? offset + mViewHeight : offset - mViewHeight, null);
    }
}
