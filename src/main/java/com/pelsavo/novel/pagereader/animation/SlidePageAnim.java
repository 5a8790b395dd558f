/*
 * Slide page turn. The current page and the target page move together side by side, offset by one
 * view width.
 */
package com.pelsavo.novel.pagereader.animation;

import android.graphics.Canvas;
import android.view.View;

/**
 * 平移翻页：两页并排一起移动
 */
public class SlidePageAnim extends HorizonPageAnim {

    public SlidePageAnim(int w, int h, View view, OnPageChangeListener listener) {
        super(w, h, view, listener);
    }

    @Override
    public void drawMove(Canvas canvas, float offset) {
        canvas.drawBitmap(mCurBitmap, offset, 0, null);
        // Example with width 1080 and a next offset of -300: the current page is at -300 and the
        // next page at 780, directly to its right.
        canvas.drawBitmap(mNextBitmap, isNext ? offset + mViewWidth : offset - mViewWidth, 0, null);
    }
}
