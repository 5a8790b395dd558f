/*
 * Forms the base of overlays on a video player. show marks the overlay visible, starts progress
 * updates and schedules mFadeOut after mDefaultTimeout ms; hide cancels that hiding.
 * setMediaPlayer must be called before progress can run, since startProgress returns early without
 * a ControllerWrapper. Attaching to a window posts an OrientationEnableTask, and detaching
 * disables the orientation helper and stops progress updates.
 */
package com.pelsavo.ad.sm.videoplayer.controller;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import app.video.controller.ControllerVisibility;
import app.video.controller.ControllerWrapper;
import app.video.controller.HideControlsTask;
import app.video.controller.OrientationEnableTask;
import app.video.controller.OrientationHelper;
import app.video.controller.PlayerControl;
import app.video.controller.ProgressUpdateTask;

/**
 * 播放控制器基类：显示后定时隐藏，播放中刷新进度，窗口附着后开始监听屏幕方向
 */
public abstract class BaseVideoController extends FrameLayout implements ControllerVisibility {
    public ControllerWrapper mControllerWrapper;
    public OrientationHelper mOrientationHelper;
    public boolean mShowing;
    public boolean mProgressRunning;
    /**
     * In ms. Each show restarts the delay, so the controls hide 4000 ms after the last show.
     */
    public int mDefaultTimeout = 4000;
    public final Runnable mFadeOut = new HideControlsTask(this);
    public final Runnable mShowProgress = new ProgressUpdateTask(this);

    public BaseVideoController(Context context) {
        this(context, null);
    }

    public BaseVideoController(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Built from the application context, so the helper does not hold the view's Activity.
        mOrientationHelper = new OrientationHelper(context.getApplicationContext());
    }

    public void setMediaPlayer(PlayerControl player) {
        mControllerWrapper = new ControllerWrapper(player, this);
    }

    /**
     * 播放进度变化时回调(毫秒)
     */
    protected abstract void setProgress(int duration, int position);

    @Override
    public boolean isShowing() {
        return mShowing;
    }

    @Override
    public void show() {
        mShowing = true;
        startProgress();
        removeCallbacks(mFadeOut);
        postDelayed(mFadeOut, mDefaultTimeout);
    }

    @Override
    public void hide() {
        mShowing = false;
        removeCallbacks(mFadeOut);
    }

    public void startProgress() {
        // The flag stops mShowProgress from being posted twice. It is cleared on detach or through
        // setProgressRunning.
        if (mProgressRunning || mControllerWrapper == null) return;
        mProgressRunning = true;
        post(mShowProgress);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        post(new OrientationEnableTask(this));
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Disabling orientation here balances the enable posted on attach.
        mOrientationHelper.disable();
        removeCallbacks(mShowProgress);
        mProgressRunning = false;
    }

    public static int updateProgress(BaseVideoController controller) {
        // Reads position and duration through the wrapper, narrows both from long to int, and
        // passes them to setProgress. A wrapper must already be set.
        int position = (int) controller.mControllerWrapper.getCurrentPosition();
        controller.setProgress((int) controller.mControllerWrapper.getDuration(), position);
        return position;
    }

    /**
     * Returns the value it wrote.
     */
    public static boolean setProgressRunning(BaseVideoController controller, boolean running) {
        controller.mProgressRunning = running;
        return running;
    }
}
