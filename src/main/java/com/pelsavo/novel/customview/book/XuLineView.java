/*
 * A View that draws one horizontal dashed line, 1dp thick and as wide as the screen's shorter
 * side, in a fixed colour. It sizes itself to exactly that width and 1dp of height whatever the
 * layout constraints are. setColor swaps the paint colour and redraws.
 */
package com.pelsavo.novel.customview.book;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import app.nav.ScreenHelper;

import com.pelsavo.novel.R;
import com.pelsavo.novel.pagereader.utils.ScreenUtils;

public class XuLineView extends View {
    public Context context;
    public int lineWidth;
    public Paint paint;

    public XuLineView(Context context) {
        super(context);
        this.context = context;
        init();
    }

    public XuLineView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    public XuLineView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs,defStyleAttr);
        this.context = context;
        init();
    }

    private void init(){
        paint=new Paint();
        paint.setColor(context.getResources().getColor(R.color.fe7033));
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(ScreenUtils.dpToPx(1));
        paint.setPathEffect(new DashPathEffect(new float[]{7.0F, 3.0F}, 0)); //调节虚线的样式，数组中的两个值分别代表实线的长度和间隔的长度,第二个参数表示绘制的偏移值
        // The width is taken once at construction from the shorter screen side, so it does not
        // follow the parent's width.
        lineWidth=(int)ScreenHelper.getInstance(context).screenShortSide;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawLine(0,ScreenUtils.dpToPx(1),lineWidth,ScreenUtils.dpToPx(1),paint);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The measure specs are ignored; the view always reports lineWidth by 1dp.
        setMeasuredDimension(lineWidth, ScreenUtils.dpToPx(1));
    }

    public void setColor(int color){
        paint.setColor(color);
        // invalidate makes the new colour appear on the next draw.
        invalidate();
    }
}
