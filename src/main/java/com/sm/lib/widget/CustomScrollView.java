/*
 * ScrollView that feeds each touch event it sees to a GestureDetector built with a
 * ScrollGestureListener for this view, while leaving scrolling to ScrollView itself. The
 * doubleTapped flag and the listener from setOnDoubleClickListener are stored on the view and read
 * or written from outside only through the static accessors; nothing in this class reads them
 * itself.
 */
package com.sm.lib.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.ScrollView;

import app.ui.util.ScrollGestureListener;

public class CustomScrollView extends ScrollView {

    public GestureDetector gestureDetector;
    public boolean doubleTapped;
    public OnDoubleClickListener doubleClickListener;

    /**
     * Instantiates a new Custom scroll view.
     *
     * @param context the context
     * @param attrs   the attrs
     */
    public CustomScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Both constructors call init, so the detector exists before any touch event arrives.
        init();
    }

    public CustomScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public static boolean isDoubleTapped(CustomScrollView view) {
        return view.doubleTapped;
    }

    public static OnDoubleClickListener getDoubleClickListener(CustomScrollView view) {
        return view.doubleClickListener;
    }

    public static boolean setDoubleTapped(CustomScrollView view, boolean doubleTapped) {
        view.doubleTapped = doubleTapped;
        // Returns the value just stored, so a caller can set and test it in one expression.
        return doubleTapped;
    }

    /**
     * 手势监听触摸事件
     */
    public final void init() {
        gestureDetector = new GestureDetector(getContext(),new ScrollGestureListener(this));
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Events are seen here too because once a child handles a touch, this view's onTouchEvent
        // may not receive it; the detector's result is ignored so interception stays as ScrollView
        // decides.
        gestureDetector.onTouchEvent(ev);
        return super.onInterceptTouchEvent(ev);

    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        gestureDetector.onTouchEvent(ev);
        // Returning the super result keeps normal scrolling; the detector only observes the event.
        return super.onTouchEvent(ev);
    }

    /**
     * 设置双击监听事件
     */
    public void setOnDoubleClickListener(OnDoubleClickListener listener) {
        this.doubleClickListener = listener;
    }

    /**
     * 双击监听事件
     */

    public interface OnDoubleClickListener {
        /**
         * 双击事件处理
         */
        void onDoubleClick();

    }
}
