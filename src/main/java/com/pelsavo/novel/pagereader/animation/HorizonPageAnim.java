/*
 * Turns touch events into page turns along one axis and leaves the drawing to subclasses through
 * drawMove. A drag sets its direction once, on the first move past the touch slop. A release with
 * no drag turns by screen half. Each gesture ends in startAnim unless no page exists in the chosen
 * direction. The flags set here are read by PageAnimation's animation steps.
 */
package com.pelsavo.novel.pagereader.animation;

import android.graphics.Canvas;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

/**
 * 横向翻页的手势：拖动时按第一次移动的方向决定上一页或下一页，反向拖回即取消；
 * 不拖动的点击左半边翻上一页，右半边翻下一页。
 */
public abstract class HorizonPageAnim extends PageAnimation {

    /**
     * Platform distance a finger may wander before a touch counts as a drag.
     */
    public final int mTouchSlop;
    public float mDownX, mDownY;
    public boolean isMove = false;
    /**
     * True when the dragged direction has no page; the rest of the gesture is then ignored.
     */
    public boolean noNext = false;

    public HorizonPageAnim(int w, int h, View view, OnPageChangeListener listener) {
        super(w, h, view, listener);
        mTouchSlop = ViewConfiguration.get(view.getContext()).getScaledTouchSlop();
    }

    /**
     * Axis the turn follows; subclasses can override it to use Y.
     */
    public float along(MotionEvent event) {
        return event.getX();
    }

    public abstract void drawMove(Canvas canvas, float offset);

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float pos = along(event);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // A new touch first settles any running animation, so the gesture starts from a
                // completed page.
                abortAnim();
                mDownX = event.getX();
                mDownY = event.getY();
                mStart = mTouch = pos;
                isMove = false;
                noNext = false;
                isCancel = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (!isMove) {
                    // The slop test uses raw X and Y, so moving past the slop on either axis
                    // starts the drag, even for a vertical subclass.
                    if (Math.abs(event.getX() - mDownX) < mTouchSlop && Math.abs(event.getY() - mDownY) < mTouchSlop) {
                        break;
                    }
                    isMove = true;
                    // A position below the start means dragging toward the axis origin, which is
                    // taken as next.
                    isNext = pos < mStart;
                    noNext = !(isNext ? mListener.hasNext() : mListener.hasPrev());
                    // When noNext is set, isRunning stays false, so draw keeps showing the current
                    // page.
                    isRunning = !noNext;
                } else if (!noNext) {
                    // Only the latest step counts. Example: a next drag from 500 to 200 that then
                    // moves to 250 sets isCancel; moving on to 150 clears it.
                    isCancel = isNext ? pos > mTouch : pos < mTouch;
                }
                // Updated even when no page exists, though nothing is drawn in that case.
                mTouch = pos;
                mView.invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (!isMove) {
                    // Example with width 1080: a tap at 540 turns forward and a tap at 539 turns
                    // back.
                    isNext = pos >= size() / 2f;
                    if (!(isNext ? mListener.hasNext() : mListener.hasPrev())) {
                        // Returns before startAnim, so a tap at the first or last page does
                        // nothing.
                        return true;
                    }
                    // Zero offset, so startAnim animates the full page distance.
                    mStart = mTouch = pos;
                } else if (noNext) {
                    return true;
                }
                if (isCancel) {
                    // Called before the return animation, while the bitmaps are still unswapped.
                    mListener.pageCancel();
                }
                startAnim();
                break;
        }
        return true;
    }

    @Override
    public void draw(Canvas canvas) {
        if (isRunning) {
            // The offset is negative during a next turn and positive during a previous turn.
            drawMove(canvas, mTouch - mStart);
        } else {
            canvas.drawBitmap(mCurBitmap, 0, 0, null);
        }
    }
}
