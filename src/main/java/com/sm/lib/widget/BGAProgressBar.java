/*
 * Circular progress bar that draws its own ring, progress arc and centered percentage text. The
 * constructor sets defaults in initPaint, overrides them from XML through readAttributes and
 * applyAttribute, then takes the thicker of the two strokes as maxStrokeWidth. onMeasure fits a
 * square around the desired radius and recomputes radius and arcRect from the size actually
 * granted. onDraw passes to drawContent, which uses those values with one shared Paint whose
 * style, color, width and text size are reset before each part is drawn.
 */
package com.sm.lib.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.ProgressBar;

import com.sm.base.R;

@SuppressLint("AppCompatCustomView")
public class BGAProgressBar extends ProgressBar {

    //通过画笔绘制区域的共用宽度
    public int maxStrokeWidth;
    /**
     * Shared by every drawing step, so each step sets each property it relies on before drawing.
     */
    public Paint mPaint;//画笔

    public String progressText;//进度数字
    public Rect textBounds = new Rect();

    public int mTextColor;//进度数字文字颜色
    public int mTextSize;//进度数字文字大小

    public int labelTextColor;//标签文字颜色
    public int labelTextSize;//标签文字大小
    public String labelText;

    public int radius;//半径
    /**
     * Radius asked for by defaults or XML, kept apart from radius because onMeasure overwrites
     * radius with the granted size; a later measure pass still asks for this original size rather
     * than the last granted one.
     */
    private int desiredRadius;

    public int textMargin;//数字文本距离圆形进度条的偏移量

    public int reachedColor;//已完成颜色
    public int reachedHeight;//已完成的高度或刻画的粗度

    public int unReachedColor;//未完成颜色

    public int unReachedHeight;//未完成的高度或刻画的粗度
    public int textWidth;//文字宽度
    public int mTextHeight;//文字高度

    public RectF arcRect;//圆弧绘制区域
    public boolean isCapRounded;
    public boolean isHiddenText;

    public BGAProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.progressBarStyle);
    }

    public BGAProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Defaults must exist before attributes are read, because applyAttribute passes the
        // current value as the fallback for each get call.
        initPaint(context);
        readAttributes(context, attrs);
        //取 "reachedHeight"和"unReachedHeight"AttributeSet最大值,
        maxStrokeWidth = Math.max(reachedHeight, unReachedHeight);
    }

    /**
     * 初始化画笔，并定义默认值
     */
    public final void initPaint(Context context) {
        //1.初始化画笔
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        //2.初始化默认数字文字颜色值
        mTextColor = Color.parseColor("#70A800");
        //3.初始化默认数字文字大小值
        mTextSize = spToPx(context, 12);//12sp
        //4.初始化默认标签颜色
        labelTextColor = Color.parseColor("#DDDDDD");
        //5.初始化默认标签文字大小
        labelTextSize = spToPx(context, 8);//8sp
        //6.初始化文本偏移量
        textMargin = dpToPx(context, 4);//我这里用dp，那么设置时候就要是dp

        //7.初始化默认值
        reachedColor = Color.parseColor("#70A800");
        //8.初始化默认值
        reachedHeight = dpToPx(context, 2);
        //9.初始化默认值
        unReachedColor = Color.parseColor("#CCCCCC");
        //10.初始化默认值
        unReachedHeight = dpToPx(context, 1);
        //11.初始化默认值
        isCapRounded = false;
        //12.初始化默认值
        isHiddenText = false;
        //13.初始化默认值
        radius = dpToPx(context, 16);
        desiredRadius = radius;
    }


    /**
     * 应用属性
     *
     * @param attr the attr
     * @param a    the a
     */
    @SuppressLint({"NonConstantResourceId", "CustomViewStyleable"})
    public void applyAttribute(int attr, TypedArray a) {
        if (attr == R.styleable.BGAProgressBar_bga_pb_textColor) {
            mTextColor = a.getColor(attr, mTextColor);

        } else if (attr == R.styleable.BGAProgressBar_bga_pb_textSize) {
            mTextSize = a.getDimensionPixelOffset(attr, mTextSize);

        } else if (attr == R.styleable.BGAProgressBar_bga_label_textColor) {
            labelTextColor = a.getColor(attr, labelTextColor);
        } else if (attr == R.styleable.BGAProgressBar_bga_label_textSize) {
            labelTextSize = a.getDimensionPixelOffset(attr, labelTextSize);
        } else if (attr == R.styleable.BGAProgressBar_bga_label_text) {
            labelText = a.getString(attr);
        } else if (attr == R.styleable.BGAProgressBar_bga_pb_textMargin) {
            textMargin = a.getDimensionPixelOffset(attr, textMargin);

        } else if (attr == R.styleable.BGAProgressBar_bga_pb_reachedColor) {
            reachedColor = a.getColor(attr, reachedColor);

        } else if (attr == R.styleable.BGAProgressBar_bga_pb_reachedHeight) {
            reachedHeight = a.getDimensionPixelOffset(attr, reachedHeight);

        } else if (attr == R.styleable.BGAProgressBar_bga_pb_unReachedColor) {
            unReachedColor = a.getColor(attr, unReachedColor);

        } else if (attr == R.styleable.BGAProgressBar_bga_pb_unReachedHeight) {
            unReachedHeight = a.getDimensionPixelOffset(attr, unReachedHeight);

        } else if (attr == R.styleable.BGAProgressBar_bga_pb_isCapRounded) {
            isCapRounded = a.getBoolean(attr, isCapRounded);
            // The cap is set once on the shared Paint, so both the background ring and the
            // progress arc get rounded ends; false leaves the Paint's default cap.
            if (isCapRounded) {
                mPaint.setStrokeCap(Paint.Cap.ROUND);
            }
        } else if (attr == R.styleable.BGAProgressBar_bga_pb_isHiddenText) {
            isHiddenText = a.getBoolean(attr, isHiddenText);

        } else if (attr == R.styleable.BGAProgressBar_bga_pb_radius) {
            radius = a.getDimensionPixelOffset(attr, radius);
            // Both change together so the XML radius becomes the size onMeasure requests.
            desiredRadius = radius;

        }

    }

    /**
     * 读取用户自定义属性
     *
     * @param context the context
     * @param attrs   the attrs
     */
    @SuppressLint("CustomViewStyleable")
    public final void readAttributes(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.BGAProgressBar);
        int indexCount = a.getIndexCount();
        // getIndexCount covers only the attributes actually given in XML or style, so the rest
        // keep their initPaint defaults.
        for (int i = 0; i < indexCount; i++) {
            int attr = a.getIndex(i);
            applyAttribute(attr, a);
        }
        // The TypedArray is recycled after all indexes are read and must not be used afterwards.
        a.recycle();
    }

    /**
     * 绘制内容
     *
     * @param canvas the canvas
     */
    public final void drawContent(Canvas canvas) {
        canvas.save();
        // Shifting by half the thickest stroke keeps the stroke's outer half inside the padding
        // box. Example: no padding and strokes of 4px and 2px shift the origin by 2px, so a circle
        // of radius 38 centered at (38,38) reaches 40px out on each side, the edge of an 80px
        // view.
        canvas.translate(getPaddingLeft() + maxStrokeWidth / 2, getPaddingTop() + maxStrokeWidth / 2);//画布坐标原点定位于ProgressBar组件内部的左上角
        //1.绘制外圆形
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setColor(unReachedColor);
        mPaint.setStrokeWidth(unReachedHeight);
        canvas.drawCircle(radius, radius, radius, this.mPaint);
        //2.绘制进度圆弧
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setColor(reachedColor);
        mPaint.setStrokeWidth(reachedHeight);
        // The fraction of max becomes degrees; the arc starts at -90, the top of the circle, and
        // runs clockwise. Example: progress 25 of max 100 gives 90 degrees, a quarter arc ending
        // at three o'clock.
        float sweepAngle = getProgress() * 1.0f / getMax() * 360;  // 绘制角度
        canvas.drawArc(arcRect, -90, sweepAngle, false, mPaint);
        // updateProgressText runs on every draw because the text follows progress and because the
        // label branch leaves the Paint at the label size, which must be reset before the number
        // is measured.
        if (!isHiddenText) {
            //3.绘制内部文字，需要每次都updateProgressText进行文字的刷新
            updateProgressText();
            //3.1 画数字
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(mTextColor);
            mPaint.setTextAlign(Paint.Align.CENTER);

            if (labelText==null) {
                // Without a label the baseline sits half the text height below center, which
                // centers the digits vertically in the ring.
                canvas.drawText(progressText, radius, radius + mTextHeight / 2, mPaint);
            } else {
                //3.2 画数字
                canvas.drawText(progressText, radius, radius, mPaint);
                //3.2 画标签
                this.mPaint.setStyle(Paint.Style.FILL);
                mPaint.setColor(labelTextColor);
                mPaint.setTextSize(labelTextSize);
                mPaint.setTextAlign(Paint.Align.CENTER);
                // With a label the number's baseline is at the center and the label's is 1.3
                // number heights below. Example: radius 38 and mTextHeight 24 put the label
                // baseline at 69.2.
                canvas.drawText(labelText, radius, (float) (radius + mTextHeight * 1.3), mPaint);
            }
        }
        canvas.restore();
    }

    /**
     * 更新进度文案
     */
    public final void updateProgressText() {
        //progress / max * 100的结果,向下取整
        int percent = (int) (getProgress() * 1.0f / getMax() * 100);
        // The cast truncates, so progress 1 of max 3 gives 33.33 and shows 33%, and 99.9 shows
        // 99%.
        progressText = String.format("%d", percent) + "%";
        mPaint.setTextSize(mTextSize);
        mPaint.setStyle(Paint.Style.FILL);
        //测量字体宽度，我们需要根据字体的宽度设置在圆环中间
        mPaint.getTextBounds(progressText, 0, progressText.length(), textBounds);
        textWidth = textBounds.width();
        mTextHeight = textBounds.height();
    }

    @Override
    public synchronized void onDraw(Canvas canvas) {
        drawContent(canvas);
    }

    /**
     * 测量ProgressBar组件大小
     * <p>测量的组件宽度等于直径加颜色刷画宽度</p>
     *
     * @param widthMeasureSpec  Horizontal space requirements as imposed by the parent.
     *                          The requirements are encoded with {@link MeasureSpec}.
     * @param heightMeasureSpec Vertical space requirements as imposed by the parent.
     *                          The requirements are encoded with {@link MeasureSpec}.
     */
    @Override
    public synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        //getPaddingLeft()和getPaddingTop一般相等,而getPaddingRight()和getPaddingBottom()一般相等
        int desired = (desiredRadius * 2) + getPaddingLeft() + getPaddingRight() + maxStrokeWidth;
        // resolveSize returns the spec size under EXACTLY, the smaller of desired and spec size
        // under AT_MOST, and desired under UNSPECIFIED.
        int width = ProgressBar.resolveSize(desired, widthMeasureSpec);
        int height = ProgressBar.resolveSize(desired, heightMeasureSpec);
        //取宽高最小值,保持正方形
        int minSize = Math.min(width, height);
        // Radius is fitted to the smaller side so the view stays square. Example: desiredRadius
        // 32px, no padding and maxStrokeWidth 4px give desired 68; with exact 100 by 80 the view
        // becomes 80 square and radius (80-4)/2 = 38.
        radius = (minSize - getPaddingLeft() - getPaddingRight() - maxStrokeWidth) / 2;
        //重新计算RectF
        if (arcRect == null) {
            arcRect = new RectF();
        }
        // arcRect has the same bounds as the background circle drawn in drawContent, so the arc
        // lies on the ring.
        arcRect.set(0, 0, radius * 2, radius * 2);
        // 设置测量的尺寸
        setMeasuredDimension(minSize, minSize);

    }

    /**
     * dp 转成 px
     *
     * @param context  the context
     * @param dpValues the dp values
     * @return the int
     */
    public static int dpToPx(Context context, float dpValues) {
        // The cast truncates, so 1dp at density 1.5 becomes 1px.
        return (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, dpValues, context.getResources().getDisplayMetrics());
    }

    /**
     * sp 转成 px
     *
     * @param context  the context
     * @param spValues the sp values
     * @return the int
     */
    public static int spToPx(Context context, float spValues) {
        // Scaled by the user's font scale as well as density, then truncated the same way as
        // dpToPx.
        return (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_SP, spValues, context.getResources().getDisplayMetrics());
        //TypedValue.COMPLEX_UNIT_DIP 是将 dp 转 px 。 TypedValue.COMPLEX_UNIT_SP 是将 sp 转 px
    }

}
