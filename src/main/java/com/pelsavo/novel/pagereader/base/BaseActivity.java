/*
 * Base activity for the app's screens: onCreate applies window flags and sets the layout from
 * getContentId. It then pushes the activity onto ActivityStack and runs initData, ButterKnife
 * binding, toolbar setup and initOneWidget in that order. Widget and login setup are queued on
 * delayedLoad. A dim-screen wake lock is created in onCreate, taken in onResume and released in
 * onDestroy, which also unbinds views, disposes collected RxJava subscriptions and removes the
 * activity from the stack. onResume opens SplashActivity when BackstageState reports an expired
 * background period, and initThreeLogin fills public WeChat, Weibo and QQ handles for subclasses.
 */
package com.pelsavo.novel.pagereader.base;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.os.PowerManager;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import app.reader.ui.InitLoginTask;
import app.reader.ui.InitWidgetTask;
import app.reader.ui.ReaderLayoutListener;
import app.timing.DelayedTaskRunner;
import app.timing.ReadTimer;
import app.core.ActivityStack;
import app.core2.BackstageState;
import ad.download.DebugLog;
import ad.config.AdConfigKeys;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import com.sina.weibo.sdk.WbSdk;
import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.sso.SsoHandler;
import com.sina.weibo.sdk.share.WbShareHandler;
import com.pelsavo.novel.R;
import com.pelsavo.novel.pagereader.utils.StatusBarCompat;
import com.pelsavo.novel.pagereader.utils.SystemBarUtils;
import com.pelsavo.novel.ui.splash.SplashActivity;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.Tencent;

/**
 * Activity基类
 */
public abstract class BaseActivity extends AppCompatActivity {

    public static final int INVALID_VAL = -1;

    //组合式Disposable容器
    public CompositeDisposable mDisposable;

    //ButterKnife的绑定器
    public Unbinder unbinder;

    /**
     * Queue of deferred start-up steps, filled and started in onCreate and released in onDestroy.
     */
    public DelayedTaskRunner delayedLoad = new DelayedTaskRunner();

    /**
     * Created in onCreate and acquired in onResume, keeping the screen on (possibly dimmed) until
     * onDestroy releases it.
     */
    public PowerManager.WakeLock mWakeLock;

    public Toolbar mToolbar;

    /**
     * Wall-clock milliseconds recorded at the start of onCreate.
     */
    public long ss;

    //第三方登陆。。。
    public IWXAPI api;
    /** 微博 Web 授权类，提供登陆等功能  */
    public SsoHandler mSsoHandler;

    /** 微博分享的接口实例 */
    public WbShareHandler wbShareHandler;

    /** Token 信息 **/
    public Oauth2AccessToken mAccessToken;

    //qq 登陆
    public Tencent mTencent;

    // 初始化 toolBar
    private void initToolbar() {
        // Only layouts with a view whose id is toolbar get an action bar; this must run after
        // setContentView, because the lookup reads the inflated layout.
        mToolbar = findViewById(R.id.toolbar);
        if (mToolbar != null) {
            supportActionBar(mToolbar);
            // Clearing the title and icon after supportActionBar removes the home-as-up arrow that
            // the action bar installed, while the click listener that finishes the activity stays
            // attached.
            mToolbar.setTitle("");
            mToolbar.setNavigationIcon(null);
            SystemBarUtils.transparentStatusBar(this);
        }
    }

    /**
     * 显示内容布局
     * @return 当前Activity布局的layoutID
     */
    @LayoutRes
    public abstract int getContentId();

    /**
     * 读取上一个Activity传递过来的参数
     */
    public void initData(Bundle savedInstanceState) {
    }

    /**
     * 初始化界面
     */

    public void initWidget() {
    }

    public void initOneWidget() {
    }

    /**
     * 初始化点击事件
     */
    public void initClick() {
    }

    /**
     * 业务逻辑数据初始化
     */
    public void processLogic() {
    }

    /**
     * 添加Disposable到容器
     */
    public void addDisposable(Disposable subscription) {
        //为空则创建容器对象
        if (mDisposable == null) {
            // Created lazily, so activities that never add a subscription never allocate it;
            // onDestroy disposes it only if it exists.
            mDisposable = new CompositeDisposable();
        }
        mDisposable.add(subscription);
    }

    @Override
    public Resources getResources() {
        Resources resources = super.getResources();
        Configuration configuration = resources.getConfiguration();
        // Pins fontScale to 1 so the system font-size setting does not enlarge text, and rewrites
        // the configuration only when it differs: a device at 1.3 is reset to 1 on the first call,
        // and later calls pass straight through.
        if (configuration.fontScale != 1) {
            configuration.fontScale = 1;
            resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        }
        return resources;
    }

    /**
     * Sets up third-party login and share handles. Failures in the Weibo install and in the QQ
     * instance creation are printed and skipped, so mTencent stays null when
     * Tencent.createInstance throws, and callers must check it.
     */
    public void initThreeLogin() {
        // 通过WXAPIFactory工厂，获取IWXAPI的实例
        api = WXAPIFactory.createWXAPI(this, AdConfigKeys.wxAppId, false);
        try {
            WbSdk.install(BaseActivity.this,
                    new AuthInfo(BaseActivity.this, "YOUR_WEIBO_APP_KEY", "https://api.weibo.com/oauth2/default.html",
                            "email,direct_messages_read,direct_messages_write,"
                                    + "friendships_groups_read,friendships_groups_write,statuses_to_me_read,"
                                    + "follow_app_official_microblog," + "invitation_write"));
        } catch (Exception e) {
            e.printStackTrace();
        }

        mSsoHandler = new SsoHandler(BaseActivity.this);
        wbShareHandler = new WbShareHandler(this);
        // 注册微博分享
        wbShareHandler.registerApp();

        try {
            mTencent = Tencent.createInstance(AdConfigKeys.qqAppId, getApplicationContext());
        } catch (Exception e) {
            e.printStackTrace();
            DebugLog.error(e.toString());
        }
    }

    /**
     * Ignores every orientation request, including the portrait request made in onCreate.
     */
    @Override
    public void setRequestedOrientation(int requestedOrientation) {

    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {

        super.onConfigurationChanged(newConfig);
    }


    @SuppressLint("SourceLockedOrientationActivity")
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ss = System.currentTimeMillis();
        setRequestedOrientation(
                ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        try {
            // On API 28 and above the window lays out into the display cutout along its short
            // edges; any exception here is printed and onCreate carries on.
            if (Build.VERSION.SDK_INT >= 28) {
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;

                getWindow().setAttributes(lp);
                getWindow().getDecorView().setSystemUiVisibility(
                        View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);


                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    getWindow().setNavigationBarColor(getResources().getColor(R.color.c2b3138));
                }

                // setSystemUiVisibility replaces the flags, so the value applied in
                // setHideVirtualKey supersedes the layout flags set just above.
                setHideVirtualKey(getWindow());
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        // The layout must be set before ButterKnife.bind and initToolbar, because both look up
        // views in it.
        setContentView(getContentId());
        // Paired with finishActivity in onDestroy.
        ActivityStack.getInstance().push(this);
        // ReaderLayoutListener receives this activity and is called on every global layout pass of
        // the decor view.
        getWindow().getDecorView().getViewTreeObserver().addOnGlobalLayoutListener(new ReaderLayoutListener(this));
        //数据初始化
        initData(savedInstanceState);

        //设置控件点击注解
        unbinder = ButterKnife.bind(this);
        // This runs after ButterKnife.bind, but initData ran before binding, so bound fields are
        // still null inside initData.
        initToolbar();
        //基本控件初始化
        initOneWidget();

        // InitWidgetTask and InitLoginTask are queued in that order, each behind a delay of 10,
        // and run only after start is called.
        delayedLoad.delay(10);
        delayedLoad.run(new InitWidgetTask(this));
        delayedLoad.delay(10);
        delayedLoad.run(new InitLoginTask(this));
        delayedLoad.start();

        // The lock is only created here; onResume acquires it.
        PowerManager pm = (PowerManager) getSystemService(POWER_SERVICE);
        mWakeLock = pm.newWakeLock(PowerManager.SCREEN_DIM_WAKE_LOCK,
                "ireader:keep bright");
        ReadTimer.getInstance().checkDayReset();
    }

    @Override
    public void onDestroy() {
        // Unbinding, releasing and disposing all run after super.onDestroy; removing the activity
        // from ActivityStack comes last and pairs with the push in onCreate.
        super.onDestroy();
        unbinder.unbind();

        delayedLoad.release();

        if (mDisposable != null) {
            mDisposable.dispose();
        }
        // WakeLock.release throws when the lock is not held, so the call is wrapped and the
        // exception printed.
        try {
            if (mWakeLock != null) {
                mWakeLock.release();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        ActivityStack.getInstance().finishActivity(this);

    }

    @Override
    public void onResume() {
        super.onResume();
        // The isHeld check keeps repeated resumes from stacking acquisitions on the
        // reference-counted lock.
        if (mWakeLock != null && !mWakeLock.isHeld()) {
            mWakeLock.acquire();
        }
        BackstageState.getInstance();
        // When the background period has expired, the state is reset and SplashActivity is started
        // with extra splataggg set to 2; the reset below runs on every resume, whether or not the
        // splash was started.
        if (BackstageState.getInstance().isBackstageExpired()) {
            //重设启动状态
            BackstageState.getInstance().reset();
            Intent toSplash = new Intent(this, SplashActivity.class);
            toSplash.putExtra("splataggg", 2);
            startActivity(toSplash);
        }
        //重设启动状态
        BackstageState.getInstance().reset();
    }

    /**
     * Picks one fixed flag set for API 19 and up and another below it, then applies it to the
     * decor view, replacing its current system UI flags.
     */
    public void setHideVirtualKey(Window window) {
        int flag;
        final int currentApiVersion = Build.VERSION.SDK_INT;
        if (currentApiVersion >= Build.VERSION_CODES.KITKAT) {
            flag = 0x1706;
        } else {
            flag = 0x0707;
        }
        window.getDecorView().setSystemUiVisibility(flag);

    }

    /**
     * 设置状态栏颜色
     *
     * @param color 颜色资源id
     */
    public void setStatusBarColor(int color) {
        // color is a resource id, resolved to an ARGB value before StatusBarCompat applies it.
        StatusBarCompat
                .compat(this, ContextCompat.getColor(this, color));//修改状态栏颜色
    }

    /**
     * Installs the toolbar as the action bar with home-as-up enabled and makes the navigation
     * click on mToolbar finish the activity; returns null when no action bar results.
     */
    public ActionBar supportActionBar(Toolbar toolbar) {
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
        }
        mToolbar.setNavigationOnClickListener(view -> finish());
        return actionBar;
    }

    /**
     * Goes through startActivity(Intent), so any override of that method, such as a transition,
     * also applies here.
     */
    public void startActivity(Class<? extends AppCompatActivity> destination) {
        startActivity(new Intent(this, destination));
    }


}
