/*
 * Shows a draggable floating logo in its own window, attached to the activity's window when built
 * from an Activity and as a system overlay otherwise, and persists which side and height it sits
 * at. Touch events from the shared listener drive floatEventDown, floatEventMove and floatEventUp
 * in that order; move repositions the window, and up picks the nearer side and starts an animator
 * whose listeners drive checkPosition to step the window to that edge. Every view-specific hook
 * goes to GetViewCallback when one was given, else to the abstract methods. show() adds the logo
 * and starts the hide timer; dismiss() saves the position and removes whichever view is attached.
 */
package com.pelsavo.novel.customview.floatbutton;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import ad.download.DebugLog;
import app.floatbutton.listeners.FloatTouchListener;
import app.floatbutton.listeners.FloatLogoDialogHideTimer;
import app.floatbutton.listeners.FloatLogoDialogAnimatorUpdater;
import app.floatbutton.listeners.FloatLogoDialogAnimatorListener;
import app.floatbutton.listeners.FloatLogoDialogDragTask;

import com.pelsavo.novel.pagereader.utils.ScreenUtils;
import com.pelsavo.novel.ui.book.ListenBookActivity;
import playback.PlayServiceLocator;

public abstract class BaseFloatLogoDialog
{

    public View leftView;
    public View rightView;
    public View logoView;
    public Context mActivity;

    public int mScreenWidth;
    public WindowManager wManager;
    public WindowManager.LayoutParams wmParams;
    public CountDownTimer mHideTimer;

    public float mXInView;
    public float mYinView;

    //down点在屏幕中的坐标，用于判断是否发生了拖动
    public float mXDownInScreen;
    public float mYDownInScreen;

    public float mXInScreen;
    public float mYInScreen;

    /**
     * Set by initFloatWindow: true when the context is an Activity and the window type is
     * TYPE_APPLICATION.
     */
    public boolean isApplicationDialog = false;//是否为APP内弹窗

    public static final int LEFT = 0;    // 隐藏标志左
    public static final int RIGHT = 1;    // 隐藏标志右
    /**
     * mHintLocation starts from this and is then overwritten by the saved value in initWeizhi and
     * by floatEventUp.
     */
    public int mDefaultLocation = RIGHT;// 默认要隐藏的位置
    public int mHintLocation = mDefaultLocation;           // 要隐藏的位置

    /**
     * SharedPreferences keys: LOCATION_X stores the LEFT/RIGHT side, not a pixel x; LOCATION_Y
     * stores the window's y in pixels.
     */
    public static final String LOCATION_X = "hintLocation";
    public static final String LOCATION_Y = "locationY";
    /**
     * Step size, in pixels, that checkPosition moves x on each call while sliding to an edge.
     */
    public int mResetLocationValue;        // 悬浮窗隐藏时, 漏出窗口的宽度

    /**
     * Field initializers such as this one run before the constructor body, so the listener exists
     * when initFloatView hands it to the view getters.
     */
    public View.OnTouchListener touchListener = new FloatTouchListener(this);

    public GetViewCallback mGetViewCallback;//获取各view的回调

    /**
     * Created anew on each floatEventUp; checkPosition cancels it once x reaches an edge.
     */
    public ValueAnimator  valueAnimator=null;
    /**
     * marginh and marginh2 are the top and bottom y limits for the logo, set in initFloatView and
     * used to clamp y on move and in updateViewPosition.
     */
    public  int marginh=0;
    public int marginh2=0;
    //判断logo是否打开
    public boolean isExpanded = false;

    /**
     * Callback is checked right after assignment, so a null one fails here before any window or
     * view is built.
     */
    public BaseFloatLogoDialog(Context activity, GetViewCallback getViewCallback)
    {
        mActivity = activity;
        this.mGetViewCallback = getViewCallback;
        if (mGetViewCallback == null)
            throw new IllegalArgumentException("GetViewCallback cound not be null!");
        // Order matters: initFloatWindow creates wManager and wmParams, which initFloatView needs
        // to read the display height.
        initFloatWindow();
        initTimer();
        initFloatView();
    }

    /**
     * Without a callback every hook goes to the subclass overrides, and getLogoView must return a
     * non-null view.
     */
    public BaseFloatLogoDialog(Context context)
    {
        mActivity = context;
        initFloatWindow();
        initTimer();
        initFloatView();
    }

    /**
     * Reads from the private "floatLogo" preferences file (mode 0); any exception is printed and
     * defu returned.
     */
    private int getSetting(String tag, int defu)
    {
        try
        {
            SharedPreferences sharedPre = mActivity.getSharedPreferences("floatLogo", 0);
            return sharedPre.getInt(tag, defu);
        } catch (Exception e)
        {
            e.printStackTrace();
        }
        return defu;
    }

    /**
     * Uses apply(), so the write is queued asynchronously; failures are printed and ignored.
     */
    public  void saveSetting(String tag, int value)
    {
        try
        {
            SharedPreferences sharedPre = mActivity.getSharedPreferences("floatLogo", 0);
            SharedPreferences.Editor editor = sharedPre.edit();
            editor.putInt(tag, value);
            editor.apply();
        } catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Example: display height 2000 px at 3 px per dp gives marginh = 270 and marginh2 = 2000 - 306
     * = 1694.
     */
    private void initFloatView()
    {
        marginh=ScreenUtils.dpToPx(90);
        marginh2=wManager.getDefaultDisplay().getHeight()-ScreenUtils.dpToPx(102);
        LayoutInflater layoutInflater = LayoutInflater.from(mActivity);
        //如果没有设置GetViewCallback，那么就需要子类重写实现相应方法实现。否则直接从GetViewCallback拿取即可。
        logoView = mGetViewCallback == null ? getLogoView(layoutInflater) : mGetViewCallback.getLogoView(layoutInflater);
        leftView = mGetViewCallback == null ? getLeftView(layoutInflater, touchListener) : mGetViewCallback.getLeftView(layoutInflater, touchListener);
        rightView = mGetViewCallback == null ? getRightView(layoutInflater, touchListener) : mGetViewCallback.getRightView(layoutInflater, touchListener);
        if (logoView != null)
        {
            logoView.setOnTouchListener(touchListener);
        } else
        {
            throw new IllegalArgumentException("Must impl GetViewCallback or impl " + this.getClass().getSimpleName() + "and make getLogoView() not return null !");
        }
    }

    private void initTimer()
    {
        // Started in show() and when openMenu collapses; cancelled on touch-down, on expand and in
        // dismiss.
        mHideTimer = new FloatLogoDialogHideTimer(this, 2000L, 10L);
    }

    /**
     * Handler is bound to the main looper so posted work touches the window manager on the UI
     * thread.
     */
    public Runnable updatePositionRunnable = new FloatLogoDialogDragTask(this);

    public Handler mHandler = new Handler(Looper.getMainLooper());

    public   Interpolator mLinearInterpolator = new LinearInterpolator();
    /**
     * Picks the window manager and window type: an Activity context gets TYPE_APPLICATION, any
     * other context gets the overlay type allowed for its SDK level.
     */
    private void initFloatWindow()
    {
        wmParams = new WindowManager.LayoutParams();
        if (mActivity instanceof Activity)
        {
            wManager = ((Activity) mActivity).getWindowManager();
            wmParams.type = WindowManager.LayoutParams.TYPE_APPLICATION;
            isApplicationDialog = true;
        } else
        {
            wManager = (WindowManager) mActivity.getSystemService(Context.WINDOW_SERVICE);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
            {
                wmParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
            {
                wmParams.type = WindowManager.LayoutParams.TYPE_PHONE;
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
            {
                wmParams.type = WindowManager.LayoutParams.TYPE_TOAST;
            } else
            {
                wmParams.type = WindowManager.LayoutParams.TYPE_PHONE;
            }

            isApplicationDialog = false;
        }

        mScreenWidth = wManager.getDefaultDisplay().getWidth();

        // Run again by show(), which reapplies the saved side and height each time the logo is
        // shown.
        initWeizhi();
    }
    public boolean isDrag =false;

    /**
     * Cancelling the timer keeps the logo from being hidden while the finger is down.
     */
    public final void floatEventDown(MotionEvent event)
    {
        isDrag = false;
        mHideTimer.cancel();

        if (mGetViewCallback == null)
        {
            resetLogoViewSize(mHintLocation, logoView);
        } else
        {
            mGetViewCallback.resetLogoViewSize(mHintLocation, logoView);
        }

        mXInView = event.getX();
        mYinView = event.getY();
        mXInScreen = event.getRawX();

        mXDownInScreen = event.getRawX();
        mYDownInScreen = event.getRawY();
        mYInScreen = event.getRawY();
    }

    /**
     * y is clamped to [marginh, marginh2]; movement counts as a drag only beyond a quarter of the
     * logo width on either axis, measured from the down point.
     */
    public final void floatEventMove(MotionEvent event)
    {

        mXInScreen = event.getRawX();
        if(event.getRawY()>=marginh&&event.getRawY()<marginh2) {
            mYInScreen = event.getRawY();
        }else if(event.getRawY()<marginh){
            mYInScreen = marginh;
        }else{
            mYInScreen = marginh2;
        }
        if (Math.abs(mXInScreen - mXDownInScreen) > (logoView.getWidth() / 4)||Math.abs(mYInScreen - mYDownInScreen) >(logoView.getWidth() / 4))
        {
            // Subtracting the in-view offset keeps the touched spot under the finger; for example
            // raw x 500 with the touch 40 px into the logo gives window x 460.
            wmParams.x = (int) (mXInScreen - mXInView);
            wmParams.y = (int) (mYInScreen - mYinView);
            updateViewPosition();
            // offsetPercent is 1 at the horizontal center and 0 at either edge; with width 1080,
            // mm = 540, x = 270 gives nn = 270 and 0.5. The width is halved in integer math before
            // the cast.
            double mm=(double)(mScreenWidth/2);
            double nn=(double) Math.abs(wmParams.x - mScreenWidth/2);

            float aa=(float)((mm-nn)/mm);

            if (mGetViewCallback == null)
            {
                dragLogoViewOffset(logoView, isDrag, false, aa);
            } else
            {
                mGetViewCallback.dragingLogoViewOffset(logoView, isDrag, false, aa);
            }
        } else
        {
            isDrag = false;
            if (mGetViewCallback == null)
            {
                dragLogoViewOffset(logoView, false, true, 0);
            } else
            {
                mGetViewCallback.dragingLogoViewOffset(logoView, false, true, 0);
            }
        }
    }

    /**
     * Snaps to the nearer side, animates, then treats a release within a fifth of the logo size of
     * the down point as a tap.
     */
    public final void floatEventUp()
    {
        if (mXInScreen < mScreenWidth / 2)
        {
            mHintLocation = LEFT;
        } else
        {
            mHintLocation = RIGHT;
        }
        // Runs 0 to 64 over 500 ms linearly; the update and end listeners take this dialog and,
        // per the checkPosition docs, it is checkPosition that moves x to the edge.
        valueAnimator = ValueAnimator.ofInt(64);
        valueAnimator.setInterpolator(mLinearInterpolator);
        valueAnimator.setDuration(500);
        FloatLogoDialogAnimatorUpdater animatorUpdater=new FloatLogoDialogAnimatorUpdater(this);
        FloatLogoDialogAnimatorListener animatorListener=new FloatLogoDialogAnimatorListener(this);
        valueAnimator.addUpdateListener(animatorUpdater);
        valueAnimator.addListener(animatorListener);
        if(!valueAnimator.isRunning()){
            valueAnimator.start();
        }

        if (Math.abs(mXInScreen - mXDownInScreen) > (logoView.getWidth() / 5)||Math.abs(mYInScreen - mYDownInScreen) >(logoView.getHeight() / 5))
        {
            isDrag = false;

        } else
        {
            if(PlayServiceLocator.get().getPlayService()!=null)
            {
                ListenBookActivity.invoke(getContext(), PlayServiceLocator.get().getPlayService().getCollBook3());
            }
        }
       }

    /**
     * Builds layout params from the saved state: gravity LEFT|TOP makes x and y offsets from the
     * screen's top-left, and FLAG_NOT_FOCUSABLE leaves key input to the window underneath.
     */
    private void initWeizhi()
    {
        wManager.getDefaultDisplay().getHeight();
        wmParams.format = PixelFormat.RGBA_8888;
        wmParams.gravity = Gravity.LEFT | Gravity.TOP;
        wmParams.flags = WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        mHintLocation = getSetting(LOCATION_X, mDefaultLocation);
        // Default y is 50 dp above the bottom limit; a stored 0 or this default both resolve to
        // it.
        int dday=marginh2-ScreenUtils.dpToPx(50);
        int windowY = getSetting(LOCATION_Y, dday);
        // The side maps to x = 0 or x = screen width; the window is pinned there rather than
        // centered.
        if (mHintLocation == LEFT)
        {
            wmParams.x = 0;
        } else
        {
            wmParams.x = mScreenWidth;
        }
        if (windowY == 0||windowY==dday)
        {
            wmParams.y = dday;
            DebugLog.error("ssssssssddd"+dday);
        } else
        {
            wmParams.y = windowY;
            DebugLog.error("ssssssssddd");
        }
        wmParams.alpha = 1.0f;
        wmParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        wmParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
    }

    /**
     * Toggles the same window slot between the logo and the side panel for mHintLocation, reusing
     * wmParams so the panel opens where the logo was; the hide timer is stopped while expanded and
     * restarted on collapse.
     */
    private void openMenu()
    {
        // A touch sequence that dragged the logo does not toggle the menu.
        if (isDrag)
            return;
        if (!isExpanded)
        {
            try
            {
                wManager.removeViewImmediate(logoView);
                if (mHintLocation == RIGHT)
                {
                    wManager.addView(rightView, wmParams);
                    if (mGetViewCallback == null)
                    {
                        rightViewOpened(rightView);
                    } else
                    {
                        mGetViewCallback.rightViewOpened(rightView);
                    }
                } else
                {
                    wManager.addView(leftView, wmParams);
                    if (mGetViewCallback == null)
                    {
                        leftViewOpened(leftView);
                    } else
                    {
                        mGetViewCallback.leftViewOpened(leftView);
                    }
                }
            } catch (Exception e)
            {
                e.printStackTrace();
            }
            isExpanded = true;
            mHideTimer.cancel();
        } else
        {
            try
            {
                // The panel removed must match the side used when it was opened, so mHintLocation
                // must not change while expanded.
                wManager.removeViewImmediate(mHintLocation == LEFT ? leftView : rightView);
                wManager.addView(logoView, wmParams);
                if (mGetViewCallback == null)
                {
                    leftOrRightViewClosed(logoView);
                } else
                {
                    mGetViewCallback.leftOrRightViewClosed(logoView);
                }
            } catch (Exception e)
            {
                e.printStackTrace();
            }
            isExpanded = false;
            mHideTimer.start();
        }
    }

    /**
     * While x is strictly inside the screen, each call steps it mResetLocationValue toward the
     * chosen edge. Once it reaches an edge, x is clamped to 0..mScreenWidth, the animator is
     * cancelled and isDrag is cleared.
     */
    public final void checkPosition()
    {
        if (wmParams.x > 0 && wmParams.x < mScreenWidth)
        {
            if (mHintLocation == LEFT)
            {
                wmParams.x = wmParams.x - mResetLocationValue;
            } else
            {
                wmParams.x = wmParams.x + mResetLocationValue;
            }
            updateViewPosition();
            // Same 0-to-1 center-closeness value as in floatEventMove, passed with the animating
            // flag set.
            double mm=(double)(mScreenWidth/2);
            double nn=(double) Math.abs(wmParams.x - mScreenWidth/2);

            float aa=(float)((mm-nn)/mm);

            if (mGetViewCallback == null)
            {
                dragLogoViewOffset(logoView, isDrag, true, aa);
            } else
            {
                mGetViewCallback.dragingLogoViewOffset(logoView, isDrag, true, aa);
            }

        } else
        {
            // At or past an edge x is clamped, ending the slide; the animator is stopped so no
            // further steps run.
            if(wmParams.x<0){
                wmParams.x=0;
            }else if(Math.abs(wmParams.x)>mScreenWidth){
                wmParams.x=mScreenWidth;
            }
            if(valueAnimator.isRunning()){
                valueAnimator.cancel();
            }
            updateViewPosition();
            isDrag =false;
        }
    }

    /**
     * Marks the logo as dragged on every call and clamps y into the margin band; only the
     * collapsed logo is moved, and errors from the window manager (such as a view not attached)
     * are printed and ignored.
     */
    public final void updateViewPosition()
    {
        isDrag=true;
        try
        {
            if (!isExpanded)
            {
                if(wmParams.y<marginh){
                    wmParams.y=marginh;
                }
                if(wmParams.y>marginh2){
                    wmParams.y=marginh2;
                }
                wManager.updateViewLayout(logoView, wmParams);
            }
        } catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Position is saved before removal, so the next show() restores this side and height.
     */
    public void dismiss()
    {
        DebugLog.error("xianshi==b===x="+mHintLocation+"==="+"y==="+wmParams.y);
        saveSetting(LOCATION_X, mHintLocation);
        saveSetting(LOCATION_Y, wmParams.y);
        logoView.clearAnimation();
        try
        {
            mHideTimer.cancel();
            // Removes whichever view is attached: the side panel when expanded, otherwise the
            // logo.
            if (isExpanded)
            {
                wManager.removeViewImmediate(mHintLocation == LEFT ? leftView : rightView);
            } else
            {
                wManager.removeViewImmediate(logoView);
            }
            isExpanded = false;

            isDrag = false;
            if (mGetViewCallback == null)
            {
                onDestroyed();
            } else
            {
                mGetViewCallback.onDestoryed();
            }
            dimssData();
        } catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Each call re-reads the saved position, adds the logo and (re)starts the hide timer, creating
     * it if it is null, then lets the subclass fill in its data.
     */
    public void show()
    {
        try {
            initWeizhi();
            if (wManager != null && wmParams != null && logoView != null)
            {
                wManager.addView(logoView, wmParams);
            }
            if (mHideTimer != null)
            {
                mHideTimer.start();
            }else{
                initTimer();
                mHideTimer.start();
            }
            showData();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public Context getContext()
    {
        return mActivity;
    }

    /**
     * Converts dp to pixels with the context's display metrics, truncating toward zero.
     */
    public static int dp2Px(float dp, Context context)
    {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    public abstract View getLeftView(LayoutInflater layoutInflater, View.OnTouchListener touchListener);

    public abstract View getRightView(LayoutInflater layoutInflater, View.OnTouchListener touchListener);

    public abstract View getLogoView(LayoutInflater layoutInflater);
    //dismiss() 会调用
    public abstract void dimssData();
    //show() 会调用
    public abstract void showData();

    public boolean isApplicationDialog()
    {
        return isApplicationDialog;
    }

    // 小图标隐藏左部分显示
    public abstract void shrinkLeftLogoView(View logo);

    // 小图标隐藏右部分显示
    public abstract void shrinkRightLogoView(View logo);

    public abstract void leftViewOpened(View leftView);

    public abstract void rightViewOpened(View rightView);

    public abstract void leftOrRightViewClosed(View logo);

    // 悬浮窗视图销毁时调用
    public abstract void onDestroyed();

    // 1. 隐藏后点击恢复时调用
    // 2. 拖动时恢复原样
    public abstract void resetLogoViewSize(int hintLocation, View logo);

    /**
     * offsetPercent is 0 at the screen edges and 1 at the center; isAnimaing is true when called
     * from checkPosition or when a move stays under the drag threshold.
     */
    public abstract void dragLogoViewOffset(View logo, boolean isDraging, boolean isAnimaing, float offsetPercent);

    /**
     * 这个GetViewCallBack回调主要用来回调各个View
     */
    public interface GetViewCallback
    {
        View getLeftView(LayoutInflater layoutInflater, View.OnTouchListener touchListener);

        View getRightView(LayoutInflater layoutInflater, View.OnTouchListener touchListener);

        View getLogoView(LayoutInflater layoutInflater);

        void shrinkLeftLogoView(View logo);

        void shrinkRightLogoView(View logo);

        void rightViewOpened(View rightView);

        void leftViewOpened(View leftView);

        void leftOrRightViewClosed(View logo);

        void onDestoryed();

        void resetLogoViewSize(int hintLocation, View logo);

        void dragingLogoViewOffset(View logo, boolean isDraging, boolean isAnimaing, float offsetPercent);
    }

    /**
     * Every hook here is empty and every view getter returns null, so this class works only when a
     * GetViewCallback supplies the views; the one-argument constructor reaches the
     * IllegalArgumentException in initFloatView.
     */
    public static class FloatDialogImp extends BaseFloatLogoDialog
    {
        public FloatDialogImp(Context context, GetViewCallback mGetViewCallback)
        {
            super(context, mGetViewCallback);
        }

        public FloatDialogImp(Context context)
        {
            super(context);
        }

        @Override
        public void shrinkLeftLogoView(View logo)
        {

        }

        @Override
        public void shrinkRightLogoView(View logo)
        {

        }

        @Override
        public void leftViewOpened(View leftView)
        {

        }

        @Override
        public void rightViewOpened(View rightView)
        {

        }

        @Override
        public void leftOrRightViewClosed(View logo)
        {

        }

        @Override
        public void onDestroyed()
        {

        }

        @Override
        public void resetLogoViewSize(int hintLocation, View logo)
        {

        }

        @Override
        public void dragLogoViewOffset(View logo, boolean isDraging, boolean isAnimaing, float offsetPercent)
        {

        }

        @Override
        public View getLeftView(LayoutInflater layoutInflater, View.OnTouchListener touchListener)
        {
            return null;
        }

        @Override
        public View getRightView(LayoutInflater layoutInflater, View.OnTouchListener touchListener)
        {
            return null;
        }

        @Override
        public View getLogoView(LayoutInflater layoutInflater)
        {
            return null;
        }

        @Override
        public void dimssData() {

        }

        @Override
        public void showData() {

        }
    }
}
