// Stand-in for Slidr (com.r0adkll): wraps an Activity's content in a panel that can be dragged down
// from the top to close the Activity, with a fading scrim behind it. Written for this app from its callers.
package com.r0adkll.slidr;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.customview.widget.ViewDragHelper;

import com.r0adkll.slidr.model.SlidrConfig;

public class Slidr {
    /**
     * Returns nothing here, whereas the library's attach hands back an interface for locking and
     * unlocking the slide.
     */
    public static void attach(Activity activity, SlidrConfig config) {
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        View content = decor.getChildAt(0);
        decor.removeViewAt(0);
        if (content.getBackground() == null) content.setBackground(decor.getBackground());
        activity.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        decor.addView(new Panel(activity, content, config), 0);
    }

    @SuppressLint("ViewConstructor")
    static class Panel extends FrameLayout {
        final Activity activity;
        final View content;
        final SlidrConfig config;
        final ViewDragHelper dragHelper;
        boolean fromEdge;

        Panel(Activity activity, View content, SlidrConfig config) {
            super(activity);
            this.activity = activity;
            this.content = content;
            this.config = config;
            addView(content, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            dragHelper = ViewDragHelper.create(this, config.sensitivity, new ViewDragHelper.Callback() {
                @Override
                public boolean tryCaptureView(@NonNull View child, int pointerId) {
                    return child == Panel.this.content && fromEdge;
                }

                @Override
                public int clampViewPositionVertical(@NonNull View child, int top, int dy) {
                    // config.position is never read, so the panel only drags downward from the
                    // top, while the library also slides from the left, right or bottom, or along
                    // either axis.
                    return Math.max(0, Math.min(top, getHeight()));
                }

                @Override
                public int clampViewPositionHorizontal(@NonNull View child, int left, int dx) {
                    return 0;
                }

                @Override
                public int getViewVerticalDragRange(@NonNull View child) {
                    return getHeight();
                }

                @Override
                public void onViewPositionChanged(@NonNull View child, int left, int top, int dx, int dy) {
                    invalidate();
                }

                @Override
                public void onViewReleased(@NonNull View child, float xvel, float yvel) {
                    boolean close = yvel > config.velocityThreshold || child.getTop() > config.distanceThreshold * getHeight();
                    dragHelper.settleCapturedViewAt(0, close ? getHeight() : 0);
                    invalidate();
                }

                @Override
                public void onViewDragStateChanged(int state) {
                    if (state == ViewDragHelper.STATE_IDLE && getHeight() > 0 && Panel.this.content.getTop() >= getHeight()) {
                        activity.finish();
                        activity.overridePendingTransition(0, 0);
                    }
                }
            });
        }

        @Override
        public boolean onInterceptTouchEvent(MotionEvent ev) {
            if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
                fromEdge = !config.edge || ev.getY() <= config.edgeSize * getHeight();
            }
            return fromEdge && dragHelper.shouldInterceptTouchEvent(ev);
        }

        @SuppressLint("ClickableViewAccessibility")
        @Override
        public boolean onTouchEvent(MotionEvent ev) {
            if (!fromEdge) return false;
            dragHelper.processTouchEvent(ev);
            return true;
        }

        @Override
        public void computeScroll() {
            if (dragHelper.continueSettling(true)) postInvalidateOnAnimation();
        }

        @Override
        protected void dispatchDraw(Canvas canvas) {
            int top = content.getTop();
            if (top > 0 && getHeight() > 0) {
                float percent = top / (float) getHeight();
                float alpha = config.scrimStartAlpha + (config.scrimEndAlpha - config.scrimStartAlpha) * percent;
                canvas.save();
                canvas.clipRect(0, 0, getWidth(), top);
                canvas.drawColor((config.scrimColor & 0x00ffffff) | ((int) (alpha * 255) << 24));
                canvas.restore();
            }
            super.dispatchDraw(canvas);
        }
    }
}
