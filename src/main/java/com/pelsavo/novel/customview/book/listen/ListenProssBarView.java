/*
 * Draws a flat listening-progress bar: a full-width track rectangle and, over it, a filled
 * rectangle whose length is the pross percentage of the track. initData sizes everything in pixels
 * and builds the paints. setPross stores the percentage and invalidates, so onDraw repaints with
 * the new fill width. Only the constructor that takes an AttributeSet calls initData, and onDraw
 * needs the paints it creates.
 */
package com.pelsavo.novel.customview.book.listen;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import app.nav.ScreenHelper;

import com.pelsavo.novel.R;
import com.pelsavo.novel.pagereader.utils.ScreenUtils;

public class ListenProssBarView extends View {

    public Context context;
    public Paint defaltLinePaint;
    public Paint proLinePaint;
    public TextPaint textPaint;
    public Paint yuanPaint;

    public ListenProssBarView(Context context) {
        super(context);

    }

    /**
     * Pixel sizes; initData replaces these defaults with dp-converted values and uses the screen's
     * short side, not the measured view width, as the track length.
     */
    public int displayHeight = 20;
    public int displayWidth = 20;
    public int lineHeight = 20;
    public int yuanWidth = 20;
    public int yuanRightMargin = 10;
    public ListenProssBarView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initData();
    }

    public ListenProssBarView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 初始化数据
     */
    private void initData() {
        displayHeight = ScreenUtils.dpToPx(20);
        lineHeight = ScreenUtils.dpToPx(5);
        displayWidth = (int) ScreenHelper.getInstance(context).screenShortSide;
        defaltLinePaint = new Paint();
        defaltLinePaint.setColor(context.getResources().getColor(R.color.c2b3138));
        defaltLinePaint.setAntiAlias(true);
        defaltLinePaint.setStyle(Paint.Style.FILL);


        proLinePaint = new Paint();
        proLinePaint.setAntiAlias(true);
        proLinePaint.setColor(context.getResources().getColor(R.color.c989fa6));
        proLinePaint.setStyle(Paint.Style.FILL);

        yuanPaint = new Paint();
        yuanPaint.setAntiAlias(true);
        yuanPaint.setColor(context.getResources().getColor(R.color.ffffff));
        yuanPaint.setStyle(Paint.Style.FILL);

        textPaint = new TextPaint();
        textPaint.setColor(context.getResources().getColor(R.color.c989fa6));
        textPaint.setTextSize(ScreenUtils.spToPx(10));
        textPaint.setAntiAlias(true);
        yuanWidth = (int) (ScreenUtils.dpToPx(10) + textPaint.getTextSize() *  11);


    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Both bars share one vertical band centered in displayHeight, using integer division: a
        // 60px height and a 15px line give top 30-7=23 and bottom 30+7=37.
        canvas.drawRect(0, displayHeight / 2 - lineHeight / 2, displayWidth, displayHeight / 2 + lineHeight / 2, defaltLinePaint);

        // Drawn second so the progress color covers the start of the track.
        canvas.drawRect(0, displayHeight / 2 - lineHeight / 2, getProssWidth(), displayHeight / 2 + lineHeight / 2, proLinePaint);
    }

    private int getProssWidth() {
        int result;

        // pross is read as a percentage of displayWidth: a width of 1080 and pross 25 give
        // 1080*1.0/100*25 = 270. Doing the math in double before the cast keeps 1080/100 from
        // truncating to 10.
        result = (int) (displayWidth * 1.0 / 100 * pross);
        return result;
    }

    public int pross = 0;

    public void setPross(int pross) {
        this.pross = pross;
        // invalidate schedules onDraw, so the new fill width appears on the next frame.
        invalidate();
    }
}
