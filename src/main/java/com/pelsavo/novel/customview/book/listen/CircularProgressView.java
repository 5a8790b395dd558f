/*
 * Draws a circular progress ring: a translucent full circle as the track and a round-capped arc
 * that starts at the top and runs clockwise, with a sweep that follows the progress. setProgress
 * animates from the current value to the target over 300 ms through CircularProgressAnimListener,
 * which is given this view. A new call cancels any running animation first. onSizeChanged fits the
 * ring into the largest centred square.
 */
package com.pelsavo.novel.customview.book.listen;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import app.listen.listener.CircularProgressAnimListener;

//圆形播放进度条，进度 0-100
public class CircularProgressView extends View {
    public Paint mBackPaint;
    public Paint mProgPaint;
    public RectF mRectF = new RectF();
    /**
     * The value onDraw scales by 360/100, so 25 draws a 90 degree arc.
     */
    public int mProgress;
    public ValueAnimator mAnimator;

    public CircularProgressView(Context context) {
        this(context, null);
    }

    public CircularProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Stroke is 2 dp converted to pixels, for example 6 px at density 3.
        float width = 2 * getResources().getDisplayMetrics().density;
        mBackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mBackPaint.setStyle(Paint.Style.STROKE);
        mBackPaint.setStrokeWidth(width);
        mBackPaint.setColor(Color.parseColor("#33FE7033"));
        // Copying the track paint gives the progress paint the same stroke width, style and
        // anti-aliasing before its cap and color change.
        mProgPaint = new Paint(mBackPaint);
        mProgPaint.setStrokeCap(Paint.Cap.ROUND);
        mProgPaint.setColor(Color.parseColor("#FE7033"));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Insets the square by half the stroke so the line is not clipped at the edges. For
        // example, w=100, h=80 and a stroke of 6 give size 80 and the rect (13, 3, 87, 77).
        float half = mBackPaint.getStrokeWidth() / 2;
        float size = Math.min(w, h);
        mRectF.set((w - size) / 2 + half, (h - size) / 2 + half, (w + size) / 2 - half, (h + size) / 2 - half);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawArc(mRectF, 0, 360, false, mBackPaint);
        // An angle of -90 starts the arc at twelve o'clock.
        canvas.drawArc(mRectF, -90, 360f * mProgress / 100, false, mProgPaint);
    }

    public void setProgress(int progress) {
        // Cancelling first stops two animators from driving the ring at the same time.
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        // Animates as ints from the current mProgress to the target.
        mAnimator = ValueAnimator.ofInt(mProgress, progress);
        mAnimator.setDuration(300);
        mAnimator.addUpdateListener(new CircularProgressAnimListener(this));
        mAnimator.start();
    }
}
