/*
 * Turns a given view into a floating button inside the activity's content FrameLayout. The
 * constructor adds the view at the top-left corner and registers this object as its touch
 * listener. While the finger moves, the view is repositioned by rewriting its layout margins, and
 * a short touch still counts as a click. On release, an int ValueAnimator runs from the current
 * left edge to 0 or to the rightmost allowed position, and its updates go to
 * SonnyJackDragAnimListener, which receives this object. lastX, lastY and moved carry state
 * between the events of one gesture.
 */
package com.pelsavo.novel.customview.common;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import app.view.listener.SonnyJackDragAnimListener;

//可拖动的悬浮按钮，松手后贴到最近的左右边
public class SonnyJackDragView implements View.OnTouchListener {
    public View dragView;
    public FrameLayout parent;
    /**
     * Raw screen coordinates of the last accepted point. They are not updated while the move stays
     * below the drag threshold, so small moves add up from the down point.
     */
    public float lastX;
    public float lastY;
    public boolean moved;

    public SonnyJackDragView(Activity activity, View dragView) {
        this.dragView = dragView;
        parent = activity.findViewById(android.R.id.content);
        dragView.setOnTouchListener(this);
        parent.addView(dragView, createLayoutParams(0, 0, 0, 0));
    }

    public View getDragView() {
        return dragView;
    }

    public FrameLayout.LayoutParams createLayoutParams(int left, int top, int right, int bottom) {
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(left, top, right, bottom);
        return layoutParams;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getRawX();
                lastY = event.getRawY();
                moved = false;
                break;
            case MotionEvent.ACTION_MOVE:
                int dx = (int) (event.getRawX() - lastX);
                int dy = (int) (event.getRawY() - lastY);
                // A drag starts only once |dx| + |dy| reaches 10 px, so dx 6 and dy 3 is still
                // treated as a possible tap.
                if (!moved && Math.abs(dx) + Math.abs(dy) < 10) {
                    break;
                }
                moved = true;
                // Clamps the view inside the parent. With parent width 1080, view width 120, left
                // 1000 and dx 50, left becomes min(960, 1050) = 960.
                int left = Math.max(0, Math.min(parent.getWidth() - v.getWidth(), v.getLeft() + dx));
                int top = Math.max(0, Math.min(parent.getHeight() - v.getHeight(), v.getTop() + dy));
                v.setLayoutParams(createLayoutParams(left, top, 0, 0));
                lastX = event.getRawX();
                lastY = event.getRawY();
                break;
            case MotionEvent.ACTION_UP:
                if (!moved) {
                    // onTouch returns true for every event, so the view's own click handling never
                    // sees them, and a tap has to be forwarded here.
                    v.performClick();
                    break;
                }
                // Picks the side by the view's centre. Left 300 with width 120 gives a centre of
                // 360, which is below 540 in a 1080 parent, so end is 0.
                int end = v.getLeft() + v.getWidth() / 2 < parent.getWidth() / 2 ? 0 : parent.getWidth() - v.getWidth();
                ValueAnimator animator = ValueAnimator.ofInt(v.getLeft(), end);
                animator.setDuration(200);
                animator.addUpdateListener(new SonnyJackDragAnimListener(this));
                animator.start();
                break;
        }
        return true;
    }
}
