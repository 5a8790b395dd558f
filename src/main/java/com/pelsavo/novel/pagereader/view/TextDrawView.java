/*
 * Draws one page of pre-split text lines onto the canvas, with title lines in a bold title paint
 * first and then body lines in the body paint, each placed by moving a running baseline down.
 * initView creates both paints, reads text size and line spacing from the settings singleton, and
 * applies the page style. The page style recolours the paints, recomputes the sizes and works out
 * the extra left offset for body text. setmCurPage swaps in a page and redraws, and onDraw draws
 * only when a page is set.
 */
package com.pelsavo.novel.pagereader.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import app.book.TextPaintUtils;
import app.nav.ScreenHelper;

import com.pelsavo.novel.pagereader.utils.ReadSettingManager;
import com.pelsavo.novel.pagereader.utils.ScreenUtils;

public class TextDrawView extends View {

    //绘制的内容距离左边的边距
    public int startwww = 0;
    //左边距
    public int mMarginWidth;
    //阅读器设置类
    public ReadSettingManager mSettingManager;


    //当前页
    public TxtPage mCurPage;

    public Context mContext;
    public TextPaint mTextPaint;
    public float displayWeight;
    //间距
    public int mTextInterval;

    //段落间距
    public int mTextPara;

    //字体尺寸
    public int mTextSize;
    //画笔
    public Paint mTitlePaint;

    //间距
    public int mTitleInterval;

    //段落间距
    public int mTitlePara;

    //字体尺寸
    public int mTitleSize;

    public TextDrawView(Context context) {
        super(context);
        this.mContext = context;
        initView();
    }

    public TextDrawView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        initView();
    }

    public TextDrawView(Context context, @Nullable AttributeSet attrs,
                        int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        initView();
    }

    private void drawContent(Canvas canvas) {
        // The first baseline is the negated font-metrics top, so the tallest glyphs of the first
        // line sit fully below y=0.
        float top = -mTextPaint.getFontMetrics().top;
        // Body lines advance by interval plus text size, and paragraph ends by paragraph gap plus
        // text size; e.g. size 40 and interval 10 give h=50 and paraHeight=80, since mTextPara
        // equals the text size.
        int h = mTextInterval + (int) mTextPaint.getTextSize();
        int paraHeight = mTextPara + (int) mTextPaint.getTextSize();
        int titleh = mTitleInterval + (int) mTitlePaint.getTextSize();
        int titleparaHeight = mTitlePara + (int) mTextPaint.getTextSize();
        int i = 0;
        // The first titleLines entries of lines are title rows, so titleLines must not exceed
        // lines.size() or get throws.
        for (i = 0; i < mCurPage.titleLines; ++i) {
            // Full-width colons in titles are drawn as spaces.
            String mc = mCurPage.lines.get(i).replace("：", " ");
            // The extra title paragraph gap is added only above the first title line.
            if (i == 0) {
                top += mTitlePara;
            }
            canvas.drawText(mc,
                    mMarginWidth,
                    top,
                    mTitlePaint);

            // After the last title line the step is mTitlePara plus the body text size; between
            // title lines it is mTitleInterval plus the title size.
            if (i == mCurPage.titleLines - 1) {
                top += titleparaHeight;
            } else {
                top += titleh;
            }
        }
        for (i = mCurPage.titleLines; i < mCurPage.lines.size(); ++i) {
            String mc = mCurPage.lines.get(i);
            // Body text starts startwww pixels further right than titles.
            canvas.drawText(mc,
                    mMarginWidth + startwww,//加上左边距+一个距离
                    top,
                    mTextPaint);

            // A trailing newline marks the last line of a paragraph, so the next line gets the
            // taller paragraph step.
            if (mc.endsWith("\n")) {
                top += paraHeight;
            } else {
                top += h;
            }
        }
    }

    private void initView() {
        mTextPaint = new TextPaint();
        mTextPaint.setAntiAlias(true);
        displayWeight = ScreenHelper.getInstance(mContext).screenShortSide;
        mTitlePaint = new TextPaint();
        mTitlePaint.setStyle(Paint.Style.FILL_AND_STROKE);
        mTitlePaint.setTypeface(Typeface.DEFAULT_BOLD);
        mTitlePaint.setAntiAlias(true);
        //左边距
        mMarginWidth = ScreenUtils.dpToPx(15); // 左右与边缘的距离
        //配置管理器
        mSettingManager = ReadSettingManager.getInstance();


        //设置参数
        setUpTextParams(mSettingManager.getTextSize(), mSettingManager.getTextHeight());
        //设置样式
        setPageStyle();
    }

    /**
     * The title size is the body size plus 4sp, the title interval is half the title size, and
     * each paragraph gap equals its own font size; e.g. body 40 with 4sp converting to 12px gives
     * title 52 and title interval 26.
     */
    private void setUpTextParams(int textSize, int Intervals) {
        mTextSize = textSize;
        mTitleSize = mTextSize + ScreenUtils.spToPx(4);
        mTextInterval = Intervals;
        mTitleInterval = mTitleSize / 2;
        mTextPara = mTextSize;
        mTitlePara = mTitleSize;
        mTextPaint.setTextSize(mTextSize);
        mTitlePaint.setTextSize(mTitleSize);
        invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // With no page set nothing is drawn, so setting null blanks the view.
        if (mCurPage != null) {
            drawContent(canvas);
        }
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
    }

    //设置页面样式
    public void setPageStyle() {
        // The style is picked by the index stored in settings.
        PageStyle mPageStyle = PageStyle.getInstance(ReadSettingManager.getInstance().getPageStyleIndex());
        // For every style except the one whose name matches this literal, its second index is
        // saved as the old page index in settings.
        if (!"靓黑".equals(mPageStyle.getName())) {
            mSettingManager.setOldPageIndex(mPageStyle.getIndex2());
        }
        mTextPaint.setColor(mPageStyle.getFontColor());
        mTitlePaint.setColor(mPageStyle.getFontColor()); // 画笔颜色

        //设置参数
        setUpTextParams(mSettingManager.getTextSize(), mSettingManager.getTextHeight());
        // 正文左侧的额外偏移
        startwww = TextPaintUtils.getRemainderPadding(
                (int) (ScreenHelper.getInstance(mContext).screenShortSide - mMarginWidth * 2), mTextPaint);

        // setUpTextParams already invalidated, but the colour and startwww changes come after that
        // call.
        invalidate();
    }

    /**
     * Replaces the page and schedules a redraw.
     */
    public void setmCurPage(TxtPage mCurPage) {
        this.mCurPage = mCurPage;
        invalidate();
    }
}
