/*
 * Draws the reader's top bar: a return icon at the left, the chapter title beside it and, only
 * when SystemInfoStore reports welf_sw as 1, a coin icon, a rounded progress bar and a short
 * caption at the right. Every constructor runs initPaint, which sizes the paints and then calls
 * setPageStyle to colour them and load bitmaps from the current PageStyle. The setters store new
 * values and call invalidate, and onDraw reads those fields on the next pass. ReadTimer's
 * red-envelope mode changes the coin bitmap, the icon offset and whether the login caption is
 * drawn.
 */
package com.pelsavo.novel.pagereader.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import app.core2.SystemInfoStore;
import app.core2.UserSession;
import app.image2.BitmapUtils;
import app.nav.ScreenHelper;
import app.timing.ReadTimer;

import com.pelsavo.novel.R;
import com.pelsavo.novel.pagereader.utils.ReadSettingManager;
import com.pelsavo.novel.pagereader.utils.ScreenUtils;

/**
 * 阅读页顶部栏：返回图标、章节标题、金币进度条及提示文字
 */

public class PageTopView extends View {
    public Context mContext;
    public int mDisplayWidth;           //屏幕宽
    public int mMarginWidth;
    /**
     * Bar size in pixels from 40dp by 17dp; the right end adds a half circle of barHeight/2, so
     * the painted bar is barWeidth + barHeight/2 wide.
     */
    public int barHeight,barWeidth;
    public ReadSettingManager mSettingManager;//配置管理器

    public Paint barProPaint;
    public Paint barMorenPaint;

    public Bitmap goldBpm;
    public Paint mTextPaint;
    public TextPaint goldTextPaint;
    public PageStyle pageStyle2;

    public String title = "";
    public int progress = 0;
    public String goldTxt;
    public Bitmap returnBpm;

    public int mMarginHeight;
    /**
     * Shared top y for the return icon, the bar, the coin icon and the title, so they line up in
     * one row.
     */
    public int goldTopHeight;


    public PageTopView(Context context) {
        super(context);
        mContext = context;
        initPaint();
    }

    public PageTopView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initPaint();
    }

    public PageTopView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        initPaint();
    }

    /**
     * RGB_565 drops the alpha channel; used only when the tinted vector icon cannot be made.
     */
    private Bitmap getMyBitmap(int resId) {
        BitmapFactory.Options opt = new BitmapFactory.Options();
        opt.inPreferredConfig = Bitmap.Config.RGB_565;
        opt.inPurgeable = true;
        opt.inInputShareable = true;
        return BitmapFactory.decodeResource(mContext.getResources(), resId, opt);
    }

    /**
     * The paints must exist before setPageStyle runs at the end, because it sets their colours.
     */
    private void initPaint() {
        //获取配置管理器
        mSettingManager = ReadSettingManager.getInstance();
        //初始化宽高
        mMarginWidth = ScreenUtils.dpToPx(15);
        mMarginHeight = ScreenUtils.dpToPx(45);
        goldTopHeight = ScreenUtils.dpToPx(25);

        mTextPaint = new Paint();
        mTextPaint.setColor(mContext.getResources().getColor(R.color.c6f644f));
        mTextPaint.setTextAlign(Paint.Align.LEFT);
        mTextPaint.setTextSize(ScreenUtils.spToPx(13));
        mTextPaint.setAntiAlias(true);
        mTextPaint.setSubpixelText(true);

        goldTextPaint = new TextPaint();
        goldTextPaint.setTextAlign(Paint.Align.LEFT);
        goldTextPaint.setTextSize(ScreenUtils.spToPx(9));
        goldTextPaint.setAntiAlias(true);
        goldTextPaint.setSubpixelText(true);

        barMorenPaint = new Paint();
        barMorenPaint.setAntiAlias(true);
        barMorenPaint.setStrokeWidth(2);
        barMorenPaint.setStyle(Paint.Style.FILL); //实心

        barProPaint = new Paint();
        barProPaint.setAntiAlias(true);
        barProPaint.setStrokeWidth(2);
        barProPaint.setStyle(Paint.Style.FILL); //实心

        //获取屏幕的宽
        mDisplayWidth = (int)ScreenHelper.getInstance(mContext).screenShortSide;


        barWeidth = ScreenUtils.dpToPx(40);
        barHeight = ScreenUtils.dpToPx(17);

        setPageStyle();
    }

    /**
     * Ignores the parent's specs: the width is always the screen's short side and the height is
     * 50dp, matching the mDisplayWidth that drawBar treats as the right edge.
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = ScreenUtils.dpToPx(50);
        setMeasuredDimension((int)ScreenHelper.getInstance(mContext).screenShortSide , height);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if(returnBpm!=null){
            canvas.drawBitmap(returnBpm, mMarginWidth, goldTopHeight, mTextPaint);
        }

        if(SystemInfoStore.getInstance().getWelf_sw() == 1){
            // Progress is a percentage mapped onto 40dp: progress 50 gives (int)(0.5 * 40) = 20,
            // so 20dp is filled; 100 fills the full barWeidth.
            drawBar(canvas,ScreenUtils.dpToPx((int)(((double)progress / 100)  * 40)));
            if(goldBpm !=null) {
                // The coin sits just left of the bar, 23dp out in red-envelope mode and 20dp
                // otherwise.
                if(ReadTimer.getInstance().isRedEnvelopeMode()){
                    canvas.drawBitmap(goldBpm, mDisplayWidth - mMarginWidth - barWeidth - ScreenUtils.dpToPx(23), goldTopHeight - ScreenUtils.dpToPx(1), mTextPaint);
                }else{
                    canvas.drawBitmap(goldBpm, mDisplayWidth - mMarginWidth - barWeidth - ScreenUtils.dpToPx(20), goldTopHeight - ScreenUtils.dpToPx(1), mTextPaint);
                }
            }

        }
        // Font top is negative, so subtracting it puts the text's top edge at goldTopHeight.
        if (!TextUtils.isEmpty(title)) {
            canvas.drawText(title, mMarginWidth+ScreenUtils.dpToPx(20),
                    goldTopHeight -
                            mTextPaint.getFontMetrics().top, mTextPaint);
        }
    }

    //绘制进度条：先画底色条（右端为半圆），再按progressWidth画进度部分，最后绘制文字
    private void drawBar(Canvas canvas,int progressWidth){
        // Background shape: a straight left edge, a top edge, a 180-degree clockwise arc from -90
        // to 90 forming the round right end, and a bottom edge; drawPath fills it as closed.
        Path path = new Path();
        // 指定Path为“填充模式”
        path.setFillType(Path.FillType.WINDING);
        // Left x is pulled back by barHeight/2, so the bar starts that far left of the point where
        // barWeidth alone would put it.
        path.moveTo(mDisplayWidth - mMarginWidth - barWeidth - barHeight/2,goldTopHeight);
        path.lineTo(mDisplayWidth - mMarginWidth - barHeight/2,goldTopHeight);
        path.arcTo(new RectF(mDisplayWidth - mMarginWidth - barHeight,goldTopHeight,mDisplayWidth - mMarginWidth,goldTopHeight+barHeight), -90f,180f,false);
        path.lineTo(mDisplayWidth - mMarginWidth - barWeidth - barHeight/2,goldTopHeight+barHeight);
        path.lineTo(mDisplayWidth - mMarginWidth - barWeidth - barHeight/2,goldTopHeight+barHeight);
        canvas.drawPath(path, barMorenPaint);

        path = new Path();
        // 指定Path为“填充模式”
        path.setFillType(Path.FillType.WINDING);
        path.moveTo(mDisplayWidth - mMarginWidth - barWeidth - barHeight/2,goldTopHeight);
        path.lineTo(mDisplayWidth - mMarginWidth - barWeidth - barHeight/2 + progressWidth,goldTopHeight);
        // Rounds the fill only when it comes within barHeight/2 of the end; with barWeidth 40 and
        // barHeight 17 that is 8, so the cap appears once progressWidth reaches 32.
        if(barWeidth-progressWidth <= barHeight/2){  //再画一个圆角头
            // The arc's centre x equals the fill's right edge, so the cap bulges barHeight/2 past
            // it; at full progress it lies exactly over the background's arc.
            path.arcTo(new RectF(mDisplayWidth - mMarginWidth - barHeight - (barWeidth-progressWidth),goldTopHeight,mDisplayWidth - mMarginWidth - (barWeidth-progressWidth),goldTopHeight+barHeight), -90f,180f,false);
        }
        path.lineTo(mDisplayWidth - mMarginWidth - barWeidth - barHeight/2 + progressWidth,goldTopHeight+barHeight);
        path.lineTo(mDisplayWidth - mMarginWidth - barWeidth - barHeight/2,goldTopHeight+barHeight);
        canvas.drawPath(path, barProPaint);

        // Re-read on every draw, so the caption colour follows the current style.
        if (pageStyle2 != null) {
            goldTextPaint.setColor(pageStyle2.getOtherColor());
        }
        if (!TextUtils.isEmpty(goldTxt)) {
            // x is offset by a raw 5 pixels, not dp; the baseline uses the 13sp title paint's
            // metrics, lifted by 2dp.
            canvas.drawText(goldTxt, mDisplayWidth - mMarginWidth - barWeidth - 5,
                    goldTopHeight - mTextPaint.getFontMetrics().top - ScreenUtils.dpToPx(2), goldTextPaint);
        }
        // Drawn at the same point as goldTxt, so both show together when set.
        if (!ReadTimer.getInstance().isRedEnvelopeMode() && !UserSession.getInstance().isLogin()) {
            canvas.drawText("登录赚钱", mDisplayWidth - mMarginWidth - barWeidth - 5,
                    goldTopHeight - mTextPaint.getFontMetrics().top - ScreenUtils.dpToPx(2), goldTextPaint);
        }
    }


    /**
     * Redraws only when the text changes, which avoids needless invalidate calls on each page
     * turn.
     */
    public void setTitle(String title) {
        if (!this.title.equals(title)) {
            this.title = title;
            invalidate();
        }
    }

    /**
     * Same change check as setTitle; the value is not clamped, so values outside 0..100 change the
     * fill width in proportion.
     */
    public void setProgress(int progress) {
        if(progress != this.progress){
            this.progress = progress;
            invalidate();
        }

    }


    /**
     * Stores the text without invalidate; it appears only on the next redraw triggered elsewhere.
     */
    public void setGoldTxt(String goldTxt) {
         this.goldTxt = goldTxt;
    }


    /**
     * Same as setGoldTxt but redraws at once.
     */
    public void setGoldTxt2(String goldTxt) {
        this.goldTxt = goldTxt;
        invalidate();
    }


    /**
     * 更新配置信息
     */
    public void setPageStyle() {

        pageStyle2 = PageStyle.getInstance(mSettingManager.getPageStyleIndex());
        // Every style except the one with this name records its index2 as the old page index in
        // the settings manager.
        if(!"靓黑".equals(pageStyle2.getName())) {
            mSettingManager.setOldPageIndex(pageStyle2.getIndex2());
        }

        // Tints the vector return icon with the style's default bar colour and falls back to
        // decoding the resource untinted if that yields null.
        returnBpm = BitmapUtils.tintVectorToBitmap(mContext, pageStyle2.getDefaultBarColor(), R.drawable.ic_icon_return);
        if(returnBpm == null){
            returnBpm = getMyBitmap(R.drawable.ic_icon_return);
        }

        mTextPaint.setColor(pageStyle2.getOtherColor());
        goldTextPaint.setColor(pageStyle2.getOtherColor());

        int moren = pageStyle2.getDefaultBarColor();
        int pro = pageStyle2.getProssBarColor();
        // Only the coin bitmap differs between the modes; both branches paint the background with
        // the style's progress colour and the fill with its default colour.
        if(ReadTimer.getInstance().isRedEnvelopeMode()){
            goldBpm = BitmapUtils.loadResourceBitmap(mContext, R.mipmap.icon_red_envelope);
            barMorenPaint.setColor(pro);
            barProPaint.setColor(moren);
        }else{
            goldBpm = BitmapUtils.loadResourceBitmap(mContext, pageStyle2.getGoldImage());
            barMorenPaint.setColor(pro);
            barProPaint.setColor(moren);
        }
        invalidate();
    }

    public interface TagCallback {
        void call(int tag);
    }
}
