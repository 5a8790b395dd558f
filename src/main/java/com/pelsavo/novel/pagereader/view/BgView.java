package com.pelsavo.novel.pagereader.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

/**
 * 双色页面样式的背景：从 bgColor 到 bgColor2 的竖向渐变
 */
public class BgView extends View {

    public final Paint mPaint = new Paint();
    public int mHeight;
    public int mWidth;

    public BgView(Context context) {
        super(context);
    }

    public BgView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public void setBg(PageStyle pageStyle, int height, int width) {
        mHeight = height;
        mWidth = width;
        mPaint.setShader(new LinearGradient(0, 0, 0, height, pageStyle.getBgColor(), pageStyle.getBgColor2(), Shader.TileMode.CLAMP));
        invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        canvas.drawRect(0, 0, Math.max(mWidth, getWidth()), Math.max(mHeight, getHeight()), mPaint);
    }
}
