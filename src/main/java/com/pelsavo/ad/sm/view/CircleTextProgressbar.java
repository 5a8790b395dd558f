/*
 * TextView that draws a circular progress ring behind its centered text. startCountdown resets
 * count and posts the ProgressTicker runnable built from this view, and stopCountdown removes it.
 * onDraw turns count into the ring's arc. The static accessors expose count, duration, listener,
 * tag and ticker by instance, so those fields are state shared with whatever code drives the tick.
 */
package com.pelsavo.ad.sm.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

import app.ad.sm.widget.ProgressTicker;

/**
 * 圆形倒计时进度条：进度 100 -> 0 在 timeMillis 内走完，每步回调监听者
 */
public class CircleTextProgressbar extends AppCompatTextView {
    public enum ProgressType {
        COUNT, COUNT_BACK
    }

    public ProgressType progressType = ProgressType.COUNT_BACK;
    public int count = 100;
    public long timeMillis = 3000;
    public int progressLineWidth = 8;
    public int listenerWhat;
    public OnCountdownListener listener;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final RectF bounds = new RectF();
    public final Runnable ticker = new ProgressTicker(this);

    public CircleTextProgressbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        paint.setStyle(Paint.Style.STROKE);
    }

    public void setProgressLineWidth(int width) {
        progressLineWidth = width;
        invalidate();
    }

    public void setTimeMillis(long timeMillis) {
        this.timeMillis = timeMillis;
    }

    public void setCountdownListener(int what, OnCountdownListener listener) {
        this.listenerWhat = what;
        this.listener = listener;
    }

    public void startCountdown() {
        // COUNT_BACK starts full at 100; COUNT starts empty at 0.
        count = progressType == ProgressType.COUNT_BACK ? 100 : 0;
        // Removing first keeps repeated starts from queuing a second ticker.
        removeCallbacks(ticker);
        post(ticker);
    }

    public void stopCountdown() {
        removeCallbacks(ticker);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float half = progressLineWidth / 2f;
        // Insetting the oval by half the stroke keeps the stroke inside the view: a width of 8
        // insets 4px on every side.
        bounds.set(half, half, getWidth() - half, getHeight() - half);
        paint.setStrokeWidth(progressLineWidth);
        paint.setColor(Color.parseColor("#40ffffff"));
        canvas.drawOval(bounds, paint);
        paint.setColor(Color.WHITE);
        // The sweep starts at -90 degrees, the top, and runs clockwise: count 25 gives 360 * 25 /
        // 100 = 90 degrees, a quarter ring.
        canvas.drawArc(bounds, -90, 360f * count / 100, false, paint);
        // The text is drawn last, so it sits above the ring.
        super.onDraw(canvas);
    }

    public static ProgressType getProgressType(CircleTextProgressbar p) {
        return p.progressType;
    }

    public static int getCount(CircleTextProgressbar p) {
        return p.count;
    }

    public static int setCount(CircleTextProgressbar p, int count) {
        p.count = count;
        return count;
    }

    public static int checkCount(CircleTextProgressbar p, int count) {
        // Clamps the argument alone to 0..100, so 120 becomes 100 and -5 becomes 0; the view's own
        // count is left untouched.
        return Math.max(0, Math.min(100, count));
    }

    public static OnCountdownListener getListener(CircleTextProgressbar p) {
        return p.listener;
    }

    public static int getTotal(CircleTextProgressbar p) {
        // Returns the what tag given to setCountdownListener.
        return p.listenerWhat;
    }

    public static long getDuration(CircleTextProgressbar p) {
        return p.timeMillis;
    }

    public static Runnable getTicker(CircleTextProgressbar p) {
        return p.ticker;
    }

    public interface OnCountdownListener {
        /**
         * @param what     设置监听时给的标识
         * @param progress 剩余进度(百分比)
         * @param seconds  进度对应的秒数
         */
        void onProgress(int what, int progress, int seconds);
    }
}
