/*
 * Splash ad view that shows the ad image with a skip label counting down once per second. A
 * java.util.Timer runs SplashCountdownTask, which lowers count and hands label updates and the
 * final skip to the UI thread. SplashSkipListener ends the countdown early, and
 * SplashImageClickListener opens the ad. The static accessors let these package classes read and
 * change the view's state. The callback is cleared after onSkip so the countdown end and the skip
 * button do not both report a skip.
 */
package app.ad.sm.widget;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelsavo.ad.R;
import com.pelsavo.ad.api.InnerAdContentApi;

import java.util.Timer;

import app.image.ImageLoader;
import ad.listener.SplashListener;

public class SmSplashView extends LinearLayout {
    public SplashListener adCallBack;
    public Timer timer;
    /**
     * Starts true and is set false by the first image click, so later image clicks are ignored.
     */
    public boolean isClick = true;
    public Context context;
    public Activity activity;
    public ImageView splashImage;
    public TextView timeTv;
    /**
     * Seconds left on the skip label; 6 unless the ad supplies a positive close_time.
     */
    public int count = 6;
    public InnerAdContentApi.SmAdInfoBean adInfo;

    public SmSplashView(Context context, InnerAdContentApi.SmAdInfoBean bean) {
        super(context);
        this.context = context;
        // The context must be an Activity: the cast fails otherwise, and runOnUiThread is later
        // called on it.
        this.activity = (Activity) context;
        this.adInfo = bean;
        init();
    }

    public final void init() {
        LayoutInflater.from(context).inflate(R.layout.qqj_sdk_sm_splash_layout, this);
        splashImage = findViewById(R.id.sm_splash_iv);
        timeTv = findViewById(R.id.sm_splash_time_tv);
        timeTv.setOnClickListener(new SplashSkipListener(this));
        // A close_time of 0 or less keeps the default 6; adInfo must be non-null here, as init
        // reads it directly.
        if (adInfo.close_time > 0) {
            count = adInfo.close_time;
        }
        timeTv.setText("跳过 " + count);
        splashImage.setOnClickListener(new SplashImageClickListener(this));
        ImageLoader.loadImageSized(context, adInfo.getAd_img(), splashImage, 0, 0);
        timer = new Timer();
        // The first tick comes one second after creation and then one every second. The timer runs
        // on its own thread, not the UI thread.
        timer.schedule(new SplashCountdownTask(this), 1000, 1000);
    }
    public void setAdCallBack(SplashListener callBack) {
        this.adCallBack = callBack;
    }
    public static InnerAdContentApi.SmAdInfoBean getAdInfo(SmSplashView splashView) {
        return splashView.adInfo;
    }

    public static Context getContext(SmSplashView splashView) {
        return splashView.context;
    }

    public static Activity getActivity(SmSplashView splashView) { return splashView.activity; }

    public static Timer getTimer(SmSplashView splashView) {
        return splashView.timer;
    }
    public static TextView getTimeTv(SmSplashView splashView) {
        return splashView.timeTv;
    }
    public static SplashListener getAdCallBack(SmSplashView splashView) {
        return splashView.adCallBack;
    }

    /**
     * Used with null after onSkip, so that whichever of skip or countdown-end comes second finds
     * no callback.
     */
    public static SplashListener assignAdCallback(SmSplashView splashView, SplashListener adCallBack) {
        splashView.adCallBack = adCallBack;
        return splashView.adCallBack;
    }

    /**
     * Pre-decrement returns the new value, e.g. 3 becomes 2 and 2 is returned.
     */
    public static int decrementCount(SmSplashView splashView) {
        return  --splashView.count;
    }

    public static int getCount(SmSplashView splashView) {
        return splashView.count;
    }

    public static boolean isClick(SmSplashView splashView) {
        return splashView.isClick;
    }

    public static boolean setClicked(SmSplashView splashView, boolean isClick) {
        splashView.isClick = isClick;
        return splashView.isClick;
    }
}
