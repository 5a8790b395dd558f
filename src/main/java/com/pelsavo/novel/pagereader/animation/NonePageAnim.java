/*
 * Page mode with no motion. During a drag the current page stays put, and on release the turn
 * completes at once instead of scrolling.
 */
package com.pelsavo.novel.pagereader.animation;

import android.graphics.Canvas;
import android.view.View;

/**
 * 无动画：拖动时页面不动，松手直接换页
 */
public class NonePageAnim extends HorizonPageAnim {

    public NonePageAnim(int w, int h, View view, OnPageChangeListener listener) {
        super(w, h, view, listener);
    }

    @Override
    public void startAnim() {
        // Skips the Scroller: finishAnim swaps the bitmaps immediately unless the turn was
        // cancelled.
        finishAnim();
        mView.postInvalidate();
    }

    @Override
    public void drawMove(Canvas canvas, float offset) {
        // Ignores the offset, so the page never moves mid-drag.
        canvas.drawBitmap(mCurBitmap, 0, 0, null);
    }
}
