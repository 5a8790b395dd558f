/*
 * Draws two overlapping rectangle outlines in an accent color, sized to the whole screen rather
 * than to the space the parent offers. init works out the screen size and dp-based margins once,
 * onMeasure reports that size, and onDraw strokes both rectangles. setColor changes the stroke
 * color and redraws.
 */
package com.pelsavo.novel.customview.book;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import app.nav.ScreenHelper;

import com.pelsavo.novel.R;
import com.pelsavo.novel.pagereader.utils.ScreenUtils;

/**
 * Description:书籍详情方块框
 */
public class BookDeatialLineView extends View {
    public Context context;
    public int diplayHeight = 1;
    public int diplaywidth = 1;
    public Paint paint;
    public int dh;
    public int w_margin1, h_margin1;
    public int w_margin2, h_margin2;

    public BookDeatialLineView(Context context) {
        super(context);
        this.context = context;
        init();
    }

    public BookDeatialLineView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    public BookDeatialLineView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init();
    }

    private void init() {
        paint = new Paint();
        paint.setColor(context.getResources().getColor(R.color.fe7033));
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(ScreenUtils.dpToPx(1));
        // Height is the real screen height minus the notch height; the cast means the view must be
        // created with an Activity context.
        diplayHeight = ScreenHelper.getInstance(context).getRealScreenHeight(context) - ScreenHelper.getNotchHeight((Activity) context);
        diplaywidth = (int) ScreenHelper.getInstance(context).screenShortSide;
        dh = ScreenUtils.dpToPx(1);
        // The margins swap between the two boxes: the first sits 23dp in from the sides and 17dp
        // from the top, the second 17dp and 23dp, so one is wider and shorter and their outlines
        // cross.
        w_margin1 = 23 * dh;
        h_margin1 = 17 * dh;
        w_margin2 = 17 * dh;
        h_margin2 = 23 * dh;

    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Path path = new Path();
        path.moveTo(w_margin1, h_margin1);
        path.lineTo(diplaywidth - w_margin1, h_margin1);
        // The bottom edge sits 5dp lower than the top margin would mirror; with dh = 3 and a
        // height of 2000, the first box spans y 51 to 1964 and the second spans 69 to 1946.
        path.lineTo(diplaywidth - w_margin1, diplayHeight - h_margin1 + 5 * dh);
        path.lineTo(w_margin1, diplayHeight - h_margin1 + 5 * dh);
        path.lineTo(w_margin1, h_margin1);
        canvas.drawPath(path, paint);

        Path path2 = new Path();
        path2.moveTo(w_margin2, h_margin2);
        path2.lineTo(diplaywidth - w_margin2, h_margin2);
        path2.lineTo(diplaywidth - w_margin2, diplayHeight - h_margin2 + 5 * dh);
        path2.lineTo(w_margin2, diplayHeight - h_margin2 + 5 * dh);
        path2.lineTo(w_margin2, h_margin2);

        canvas.drawPath(path2, paint);

    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The measure specs are ignored, so the view always claims the full computed screen size,
        // even inside a smaller parent.
        setMeasuredDimension(diplaywidth, diplayHeight);
    }


    public void setColor(int color) {
        this.paint.setColor(color);
        // invalidate is needed for the new paint color to reach onDraw.
        invalidate();
    }
}
