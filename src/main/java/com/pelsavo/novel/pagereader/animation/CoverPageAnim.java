/*
 * Cover page turn. The moving page slides over a still page, and a 30-pixel shadow strip is drawn
 * along the moving page's right edge. For a next turn the current page slides off to the left. For
 * a previous turn the target page slides in from the left.
 */
package com.pelsavo.novel.pagereader.animation;

import android.graphics.Canvas;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

/**
 * 覆盖翻页：当前页盖在下一页上移走；上一页从左边盖回来
 */
public class CoverPageAnim extends HorizonPageAnim {

    /**
     * Fades from translucent black at its left edge to fully transparent at its right edge.
     */
    public final GradientDrawable mShadow = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT,
            new int[]{0x66000000, 0x00000000});

    public CoverPageAnim(int w, int h, View view, OnPageChangeListener listener) {
        super(w, h, view, listener);
    }

    @Override
    public void drawMove(Canvas canvas, float offset) {
        int edge;
        if (isNext) {
            canvas.drawBitmap(mNextBitmap, 0, 0, null);
            // Example with width 1080 and offset -300: the current page is drawn at x = -300, so
            // its right edge, and the shadow, start at 780.
            canvas.drawBitmap(mCurBitmap, offset, 0, null);
            edge = (int) (mViewWidth + offset);
        } else {
            canvas.drawBitmap(mCurBitmap, 0, 0, null);
            // With offset 300 the previous page is drawn at -780, so its right edge is at x = 300.
            canvas.drawBitmap(mNextBitmap, offset - mViewWidth, 0, null);
            edge = (int) offset;
        }
        // The strip spans 30 pixels to the right of the edge, over the page being uncovered.
        mShadow.setBounds(edge, 0, edge + 30, mViewHeight);
        mShadow.draw(canvas);
    }
}
