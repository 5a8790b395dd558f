/*
 * Draws a fixed-height strip at the bottom of a reading page: a battery icon filled in proportion
 * to the level, the current time to its left, a rotating hint string in the centre and an optional
 * progress percentage at the left margin. Every constructor runs initPaint, which sizes the paints
 * and then calls setPageStyle to colour them from the shared PageStyle. Callers then push state
 * through updateBattery, setPro and chanButtomPosi.
 */
package com.pelsavo.novel.pagereader.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import app.nav.ScreenHelper;

import com.privalix.baseapplib.BaseApplication;
import com.pelsavo.novel.R;
import com.pelsavo.novel.pagereader.utils.ReadSettingManager;
import com.pelsavo.novel.pagereader.utils.ScreenUtils;
import com.pelsavo.novel.pagereader.utils.StringUtils;

public class PageButtomView extends View {
    public Context mContext;
    /**
     * Shown until the first updateBattery call and read as a percentage, so 0 to 100 gives an
     * empty to full fill.
     */
    public int mBatteryLevel=50;
    public Paint mTextPaint;
    public Paint mBatteryPaint;
    public ReadSettingManager mSettingManager;
    public int mMarginWidth;
    public int mDisplayWidth;
    public String pro="";
    /**
     * Index into buttomText; once it passes the last entry, drawing keeps showing the last entry.
     */
    public int buttomTxtPosi=0;
    public String[] buttomText = new String[]{BaseApplication.getInstance().getResources().getString(R.string.app_name),"广告是为了引进更多免费好书","点击屏幕中央可以呼出菜单","菜单内可以切换夜间模式","菜单内可以调节亮度和字体大小","在菜单内右上角更多内可以反馈问题", BaseApplication.getInstance().getResources().getString(R.string.app_name)};
    public int disHeight ;
    /**
     * Only advances the index and does not invalidate, so the new hint appears on the next redraw.
     */
    public void chanButtomPosi(){
        buttomTxtPosi++;
    }

    public PageButtomView(Context context) {
        super(context);
        this.mContext = context;
        initPaint();
    }

    public PageButtomView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        initPaint();
    }

    public PageButtomView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        initPaint();
    }

    private void initPaint() {
        mSettingManager = ReadSettingManager.getInstance();
        mMarginWidth = ScreenUtils.dpToPx(15);
        mTextPaint = new Paint();
        mTextPaint.setColor(mContext.getResources().getColor(R.color.c6f644f));
        mTextPaint.setTextAlign(Paint.Align.LEFT);
        mTextPaint.setTextSize(ScreenUtils.spToPx(13));
        mTextPaint.setAntiAlias(true);
        mTextPaint.setSubpixelText(true);
        mBatteryPaint = new Paint();
        mBatteryPaint.setAntiAlias(true);
        mBatteryPaint.setDither(true);
        // Matches the height onMeasure reports; every vertical position in drawBatteryandTime is
        // derived from it.
        disHeight = ScreenUtils.dpToPx(50) - ScreenUtils.dpToPx(10);
        // Captured once here, so the battery stays anchored to the screen's short side even if the
        // view is laid out wider.
        mDisplayWidth = (int) ScreenHelper.getInstance(mContext).screenShortSide;

        setPageStyle();
    }

    /**
     * Null or empty input is ignored, so the last non-empty progress stays drawn.
     */
    public void setPro(String stan){
        if(!TextUtils.isEmpty(stan)){
            pro=stan;
            invalidate();
        }
    }
    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawBatteryandTime(canvas);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = ScreenUtils.dpToPx(50) - ScreenUtils.dpToPx(10);
        setMeasuredDimension((int) ScreenHelper.getInstance(mContext).screenShortSide, height);
    }

    // 绘制电池、时间、提示文字和进度
    private void drawBatteryandTime(Canvas canvas) {
        // 底部 padding
        int bottomPadding = ScreenUtils.dpToPx(5);
        // 电池整体上移的像素
        int batteryMarginTop = 20;

        // 电池右边缘的位置
        int outVisionRectWidth = mDisplayWidth - mMarginWidth;
        // 距离该模块底部的位置
        int top = disHeight - bottomPadding;

        // 电池主体宽度
        int timeWidth = (int) (mTextPaint.measureText("xxx"));
        // The text size doubles as the battery body height, so the icon scales with the font.
        int timeHeight = (int) mTextPaint.getTextSize();
        // 电池头部高度
        int width = ScreenUtils.dpToPx(6);
        int height = ScreenUtils.dpToPx(2);
        // 内边距
        int insideMargin = 1;

        // 1. 绘制电池头部
        int right = outVisionRectWidth - height;
        // Centres the head against the body: top minus half of the text size plus the head height.
        int headTop = top - (timeHeight + width) / 2;
        Rect outRect = new Rect(right, headTop - batteryMarginTop, outVisionRectWidth, headTop + width - height - batteryMarginTop);
        mBatteryPaint.setStyle(Paint.Style.FILL);
        canvas.drawRect(outRect, mBatteryPaint);

        // 2. 绘制电池外边框
        int right1 = right;
        // The body width is the measured width of "xxx", ending where the head begins.
        int left1 = right1 - timeWidth;
        int top2 = top - timeHeight;
        int bottom1 = top - height;
        Rect outTimeRect = new Rect(left1, top2 - batteryMarginTop, right1, bottom1 - batteryMarginTop);
        mBatteryPaint.setStyle(Paint.Style.STROKE);
        mBatteryPaint.setStrokeWidth(1);
        canvas.drawRect(outTimeRect, mBatteryPaint);

        // 3. 绘制电池内部电量
        int insideWidth = outTimeRect.width() - 2 * insideMargin - 1;
        // 电量
        float power = insideWidth * (mBatteryLevel / 100f);

        RectF insideRect = new RectF(left1 + insideMargin + 1, top2 + insideMargin + 1 - batteryMarginTop
                , power + (left1 + insideMargin + 1), bottom1 - insideMargin - 1 - batteryMarginTop);
        mBatteryPaint.setStyle(Paint.Style.FILL);
        canvas.drawRect(insideRect, mBatteryPaint);

        // Shared baseline for all text; with disHeight 40 and text size 13 px it is 40/2 + 13/3,
        // about 24.3, where disHeight/2 is integer division.
        float battery = (float) (disHeight / 2+ mTextPaint.getTextSize() / 3.0f);


        // 4.绘制时间
        String now2 = StringUtils.dateConvert(System.currentTimeMillis(),"HH:mm");

        // Places the time so it ends 4dp left of the battery body.
        canvas.drawText(now2, left1 - mTextPaint.measureText(now2) - ScreenUtils.dpToPx(4), battery, mTextPaint);

        String content;
        if(buttomText.length>=buttomTxtPosi+1){
            content = buttomText[buttomTxtPosi];

        }else{
            content = buttomText[buttomText.length-1];

        }
        // Approximate centring that treats each character as one text size wide instead of
        // measuring the string.
        canvas.drawText(content, ScreenHelper.getInstance(mContext).screenShortSide /2-mTextPaint.getTextSize()*content.length()/2, battery, mTextPaint);

        if(!TextUtils.isEmpty(pro)){
            canvas.drawText(pro+"% ",mMarginWidth,battery,mTextPaint);
        }

    }
    /**
     * Applies the style index stored in settings; for any style whose name differs from the
     * literal below, it also records that index as the old page index. Both paints take the
     * style's other colour.
     */
    public void setPageStyle() {
        PageStyle pageStyle = PageStyle.getInstance(mSettingManager.getPageStyleIndex());

        if (!"靓黑".equals(pageStyle.getName())) {
            mSettingManager.setOldPageIndex(pageStyle.getIndex2());
        }
        mBatteryPaint.setColor(pageStyle.getOtherColor());
        mTextPaint.setColor(pageStyle.getOtherColor());
        invalidate();
    }

    // 刷新电量
    public void updateBattery(int level) {

        // Stored as given and drawn on the next onDraw.
        mBatteryLevel = level;
        // 刷新
        invalidate();
    }

}
