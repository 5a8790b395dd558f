/*
 * Holds the shared state of every page-turn style: two page bitmaps, the start and touch
 * positions, and the running, direction and cancel flags. startAnim and turn start a Scroller run
 * from the current offset. Each scrollAnim call copies the Scroller's position into mTouch and
 * invalidates the view. finishAnim then clears the flags and resets the positions.
 */
package com.pelsavo.novel.pagereader.animation;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.Scroller;

/**
 * 翻页动画：mCurBitmap 是正在显示的页，mNextBitmap 是翻到的页。翻页完成后两张位图互换，取消则不换。
 * 偏移 mTouch - mStart 沿翻页方向计算，负数向下一页，正数向上一页。
 */
public abstract class PageAnimation {

    public final View mView;
    public final OnPageChangeListener mListener;
    /**
     * Uses a linear interpolator, so the page moves at a constant speed.
     */
    public final Scroller mScroller;
    public final int mViewWidth;
    public final int mViewHeight;
    public Bitmap mCurBitmap;
    public Bitmap mNextBitmap;
    public float mStart;
    public float mTouch;
    /**
     * Subclasses draw the moving pages only while this is true.
     */
    public boolean isRunning = false;
    public boolean isNext = false;
    public boolean isCancel = false;

    public PageAnimation(int w, int h, View view, OnPageChangeListener listener) {
        mViewWidth = w;
        mViewHeight = h;
        mView = view;
        mListener = listener;
        mScroller = new Scroller(view.getContext(), new LinearInterpolator());
        // RGB_565 uses two bytes per pixel and has no alpha, which halves memory for two
        // full-screen pages.
        mCurBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.RGB_565);
        mNextBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.RGB_565);
    }

    public abstract boolean onTouchEvent(MotionEvent event);

    public abstract void draw(Canvas canvas);

    /**
     * 翻页方向上的长度
     */
    public int size() {
        return mViewWidth;
    }

    /**
     * 从当前偏移滚到翻页完成（或取消时回到原位）
     */
    public void startAnim() {
        isRunning = true;
        // Example with size 1080: a next turn ends at -1080, a previous turn at 1080, and a cancel
        // goes back to 0.
        int target = isCancel ? 0 : (isNext ? -size() : size());
        int from = (int) (mTouch - mStart);
        // Duration scales with the distance left, 300 ms per full page. Example: from -300 to
        // -1080 is 780 px, so 780 * 300 / 1080 = 216 ms. max(1, …) keeps the duration positive
        // when the page is already at the target.
        mScroller.startScroll(from, 0, target - from, 0, Math.max(1, Math.abs(target - from)) * 300 / size());
        mView.postInvalidate();
    }

    /**
     * 不用手势直接翻一页（音量键、跳页）
     */
    public void turn(boolean next) {
        // Settles any running animation first, so the bitmap swap for the previous turn happens
        // before this one starts.
        abortAnim();
        isNext = next;
        isCancel = false;
        // Zero offset, so the programmatic turn always covers a full page, taking 300 ms.
        mStart = 0;
        mTouch = 0;
        startAnim();
    }

    public void scrollAnim() {
        if (mScroller.computeScrollOffset()) {
            // Keeping mTouch - mStart equal to the Scroller's X lets drawMove read the animated
            // offset the same way it reads a drag.
            mTouch = mStart + mScroller.getCurrX();
            if (mScroller.isFinished()) {
                // Finishes on the same step the Scroller ends, so the swap happens once the page
                // reaches its target.
                finishAnim();
            }
            mView.postInvalidate();
        }
    }

    public void abortAnim() {
        if (!mScroller.isFinished()) {
            mScroller.abortAnimation();
        }
        // A running turn is completed, not dropped, so the bitmaps swap unless it was cancelled.
        if (isRunning) {
            finishAnim();
            mView.postInvalidate();
        }
    }

    public void finishAnim() {
        isRunning = false;
        // A cancelled turn leaves the displayed page in place, so the bitmaps stay as they are.
        if (!isCancel) {
            Bitmap shown = mCurBitmap;
            mCurBitmap = mNextBitmap;
            mNextBitmap = shown;
        }
        // Resetting to 0 makes the next offset start from a settled page.
        mStart = mTouch = 0;
    }

    public Bitmap getBgBitmap() {
        return mCurBitmap;
    }

    public Bitmap getNextBitmap() {
        return mNextBitmap;
    }

    public void clear() {
        // Both bitmaps are unusable after this, so drawing with this animation must stop.
        mCurBitmap.recycle();
        mNextBitmap.recycle();
    }

    public interface OnPageChangeListener {
        boolean hasPrev();

        boolean hasNext();

        void pageCancel();
    }
}
