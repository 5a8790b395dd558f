/*
 * A reading view that shows book pages: PageLoader draws page content into bitmaps owned by the
 * current PageAnimation, and onDraw and computeScroll hand drawing and scrolling to that
 * animation. onSizeChanged records the size, builds the center tap rectangle, creates the
 * animation from the saved page mode and prepares the loader. getPageLoader creates the loader
 * lazily and prepares it only once a size is known. onTouchEvent filters gestures through a
 * listener veto, the iscanTouch lock and a slop check, sends taps in special zones to
 * TouchListener, and passes drags and other taps to the animation.
 */
package com.pelsavo.novel.pagereader.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.annotation.Nullable;

import app.pagereader.listener.PageAnimationListener;

import com.pelsavo.novel.bean.book.CollBookBean;
import com.pelsavo.novel.pagereader.animation.CoverPageAnim;
import com.pelsavo.novel.pagereader.animation.NonePageAnim;
import com.pelsavo.novel.pagereader.animation.PageAnimation;
import com.pelsavo.novel.pagereader.animation.ScrollPageAnim;
import com.pelsavo.novel.pagereader.animation.SlidePageAnim;
import com.pelsavo.novel.pagereader.utils.ReadSettingManager;

/**
 * 翻页阅读视图：PageLoader 把页画进位图，翻页动画按设置（ReadSettingManager.getPageMode）把位图画出来。
 * 点击中间呼出菜单，点击顶栏返回或金币条交给 TouchListener，其余点击与拖动交给动画翻页。
 */
public class PageView extends View {

    public int mViewWidth = 0;
    public int mViewHeight = 0;
    public PageLoader mPageLoader;
    public PageAnimation mPageAnim;
    public TouchListener mTouchListener;
    /**
     * One listener instance is built with this view and passed to every animation that setPageMode
     * creates.
     */
    public final PageAnimation.OnPageChangeListener mPageAnimListener = new PageAnimationListener(this);
    // 广告页停留期间不能翻页，计时器到点后 PageLoaderEventHandler 放开
    public boolean iscanTouch = true;
    // 计时器每个周期置 true，触摸时清掉
    public boolean autotoch = false;
    // 广告页停留秒数（ad_sleep）
    public int lockTime = 0;
    /**
     * Null until the first onSizeChanged; onTouchEvent never reaches it earlier because mPageAnim
     * is also null until then and the early return catches that.
     */
    public RectF mCenterRect;
    public float mDownX, mDownY;
    /**
     * isMove becomes true once a drag passes the touch slop; canTouch holds the listener's verdict
     * from ACTION_DOWN for the rest of the gesture.
     */
    public boolean isMove = false;
    public boolean canTouch = true;

    public PageView(Context context) {
        super(context);
    }

    public PageView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public PageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mViewWidth = w;
        mViewHeight = h;
        // The middle three fifths of the width and the middle third of the height; 1080x1920 gives
        // (216,640) to (864,1280).
        mCenterRect = new RectF(w / 5f, h / 3f, w * 4 / 5f, h * 2 / 3f);
        // The mode is applied again on every size change so the animation is rebuilt with the new
        // width and height.
        setPageMode(ReadSettingManager.getInstance().getPageMode());
        if (mPageLoader != null) {
            mPageLoader.prepareDisplay(w, h);
        }
    }

    public void setPageMode(int mode) {
        // Animations need a nonzero size, so a call before layout is ignored and onSizeChanged
        // applies the mode later.
        if (mViewWidth == 0 || mViewHeight == 0) return;
        // The old animation is stopped and cleared before it is replaced.
        if (mPageAnim != null) {
            mPageAnim.abortAnim();
            mPageAnim.clear();
        }
        // Mode 1 is slide, 2 is none, 3 is scroll, and any other value falls back to cover.
        switch (mode) {
            case 1:
                mPageAnim = new SlidePageAnim(mViewWidth, mViewHeight, this, mPageAnimListener);
                break;
            case 2:
                mPageAnim = new NonePageAnim(mViewWidth, mViewHeight, this, mPageAnimListener);
                break;
            case 3:
                mPageAnim = new ScrollPageAnim(mViewWidth, mViewHeight, this, mPageAnimListener);
                break;
            default:
                mPageAnim = new CoverPageAnim(mViewWidth, mViewHeight, this, mPageAnimListener);
                break;
        }
        // The new animation's bitmaps hold no page yet, so the current page is redrawn once the
        // loader is prepared.
        if (mPageLoader != null && mPageLoader.isPrepare) {
            drawCurPage(false);
        }
    }

    public PageAnimation getmPageAnim() {
        return mPageAnim;
    }

    /**
     * collBook is used only on the first call; later calls return the existing loader unchanged.
     */
    public PageLoader getPageLoader(CollBookBean collBook) {
        if (mPageLoader == null) {
            mPageLoader = new PageLoader(this, collBook);
            if (mViewWidth != 0 && mViewHeight != 0) {
                mPageLoader.prepareDisplay(mViewWidth, mViewHeight);
            }
        }
        return mPageLoader;
    }

    public void setTouchListener(TouchListener touchListener) {
        mTouchListener = touchListener;
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (mPageAnim != null) {
            mPageAnim.draw(canvas);
        }
    }

    @Override
    public void computeScroll() {
        if (mPageAnim != null) {
            mPageAnim.scrollAnim();
        }
        super.computeScroll();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The super result is ignored; returning true keeps the rest of the gesture coming to this
        // view.
        super.onTouchEvent(event);
        if (mPageAnim == null || mPageLoader == null) return true;
        float x = event.getX(), y = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = x;
                mDownY = y;
                isMove = false;
                autotoch = false;
                // With no listener, touches are always allowed.
                canTouch = mTouchListener == null || mTouchListener.onTouch();
                if (canTouch && iscanTouch) mPageAnim.onTouchEvent(event);
                break;
            case MotionEvent.ACTION_MOVE:
                if (!canTouch || !iscanTouch) break;
                int slop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
                // Once past the slop, isMove stays true until the next ACTION_DOWN.
                isMove = isMove || Math.abs(mDownX - x) > slop || Math.abs(mDownY - y) > slop;
                if (isMove) mPageAnim.onTouchEvent(event);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Parsed as !canTouch || (!isMove && cancel): a cancelled tap is dropped, but a
                // cancelled drag still reaches the animation.
                if (!canTouch || !isMove && event.getAction() == MotionEvent.ACTION_CANCEL) break;
                // Taps are checked in order: back zone, then no-ad zone, then center; the first
                // match consumes the tap.
                if (!isMove) {
                    int back = mPageLoader.getBackZone(x, y);
                    if (back != 0) {
                        if (mTouchListener != null) mTouchListener.clickBack(back);
                        break;
                    }
                    if (mPageLoader.isNoAdZone(x, y)) {
                        if (mTouchListener != null) mTouchListener.gotoAd(1);
                        break;
                    }
                    if (mCenterRect.contains(x, y)) {
                        if (mTouchListener != null) mTouchListener.center();
                        break;
                    }
                }
                // Other taps and the end of a drag go to the animation unless the ad lock is on.
                if (iscanTouch) mPageAnim.onTouchEvent(event);
                break;
        }
        return true;
    }

    /**
     * 不经手势翻一页，有下一（上一）页时返回 true
     */
    public boolean autoTurnPage(boolean next) {
        // Returns false while the lock is on.
        if (mPageAnim == null || !iscanTouch) return false;
        // Any running animation is ended before the turn starts.
        mPageAnim.abortAnim();
        if (next ? hasNextPage() : hasPrevPage()) {
            mPageAnim.turn(next);
            return true;
        }
        return false;
    }

    public boolean hasPrevPage() {
        // The listener is notified before the loader moves, whatever the loader returns.
        if (mTouchListener != null) mTouchListener.prePage();
        return mPageLoader.prev();
    }

    public boolean hasNextPage() {
        if (mTouchListener != null) mTouchListener.nextPage();
        return mPageLoader.next();
    }

    /**
     * Tells both the listener and the loader that a started turn was cancelled.
     */
    public void pageCancel() {
        if (mTouchListener != null) mTouchListener.cancel();
        mPageLoader.pageCancel();
    }

    public boolean isRunning() {
        return mPageAnim != null && mPageAnim.isRunning;
    }

    /**
     * 重画正在显示的页；isUpdate 为 true 时只刷新页眉页脚（时间、电量、金币）
     */
    public void drawCurPage(boolean isUpdate) {
        // A header and footer refresh is skipped while an animation runs; a full redraw aborts the
        // animation instead.
        if (mPageAnim == null || mPageLoader == null || isUpdate && isRunning()) return;
        if (!isUpdate) mPageAnim.abortAnim();
        // The page is drawn into the animation's background bitmap, and invalidate then triggers
        // onDraw.
        mPageLoader.drawPage(mPageAnim.getBgBitmap(), isUpdate);
        invalidate();
    }

    public void drawNextPage() {
        if (mPageAnim == null) return;
        // There is no invalidate here; the animation shows this bitmap when it next draws.
        mPageLoader.drawPage(mPageAnim.getNextBitmap(), false);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (mPageAnim != null) {
            mPageAnim.abortAnim();
        }
    }

    /**
     * onTouch returns whether the gesture may proceed; gotoAd and clickBack take a type code.
     */
    public interface TouchListener {
        boolean onTouch();

        void center();

        void prePage();

        void nextPage();

        void cancel();

        void gotoAd(int type);

        void clickBack(int type);
    }
}
