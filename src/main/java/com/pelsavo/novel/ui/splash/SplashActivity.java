/*
 * Runs the launch screen: it decides between a returning-user path and a first-run agreement path,
 * shows a splash ad, walks through optional permission requests and finally routes onward exactly
 * once. A returning launch (stored "first" equal to 2) initialises the SDKs and goes through
 * startNext, while a first run shows AgreementDialog and, on consent, goes initAfterAgreement →
 * initAdSdk → showSplashAd → requestPhonePermission → requestFilePermission →
 * requestLocationPermission → gotoMain, with server switches on the device bean able to skip each
 * step. The handler, timer task and listener objects built with this activity read and change its
 * state through the static accessors, and timeState and jumpedFlag act as once-only guards because
 * several callbacks can race to end the splash or navigate.
 */
package com.pelsavo.novel.ui.splash;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.lifecycle.ProcessLifecycleOwner;

import app.core.AppConfig;
import app.core.Configurator;
import ad.download.DebugLog;
import app.util.dialog.DialogUtil;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import app.splash.listeners.SplashHandler;
import app.splash.listeners.AgreementListener;
import app.splash.listeners.AdInitListener;
import app.splash.listeners.SplashAdListener;
import app.splash.listeners.SplashAdCloseListener;
import app.splash.listeners.NetworkCheckListener;
import app.core2.ApiRequests;
import app.core2.SystemInfoStore;
import app.core2.UserSession;
import app.core2.EventReporter;
import app.core2.BackstageState;
import app.core2.DeviceInfo;
import app.core2.OaidHelper;
import app.splash.listeners.PermissionResultListener;
import app.splash.listeners.AdInitStatusListener;
import app.splash.listeners.SdkInitTask;
import app.splash.listeners.CountdownTask;
import app.nav.JumpRouter;
import app.bean.named.NameBean;
import ad.loader2.AdPositionUtil;
import com.tbruyelle.rxpermissions3.Permission;
import com.tbruyelle.rxpermissions3.RxPermissions;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.privalix.baseapplib.BaseApplication;
import com.pelsavo.ad.QqjAdConf;
import com.pelsavo.ad.QqjAdSdk;
import com.pelsavo.ad.bean.TheData;
import com.pelsavo.novel.R;
import com.pelsavo.novel.app.AppLifeChecker;
import com.pelsavo.novel.customview.dialog.AgreementDialog;
import com.pelsavo.novel.customview.dialog.AgreementTipDialog;
import com.pelsavo.novel.http.BaseRequestParams;
import com.pelsavo.novel.http.HttpContents;
import com.pelsavo.novel.pagereader.utils.ScreenUtils;
import com.pelsavo.novel.pagereader.utils.TxtBookUtils;
import com.trello.rxlifecycle4.components.support.RxAppCompatActivity;

import io.reactivex.rxjava3.functions.Consumer;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.util.Timer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.xutils.x;

public class SplashActivity extends RxAppCompatActivity implements AgreementDialog.AgreementCallBack {

    /**
     * Becomes 2 on the first gotoMain call, so a later call from the permission chain or an ad
     * click does not navigate a second time.
     */
    public int jumpedFlag = 1;//标记是否已经跳转过

    /**
     * Dismissed and replaced in loadUserInfo, so at most one loading dialog from this activity is
     * on screen; helpers reach it through getLoadingDialog.
     */
    public Dialog loadingDialog;//加载中对话框

    /**
     * Requested together in requestFilePermission; whether writing works is then decided by
     * actually writing a file, not by the returned boolean.
     */
    public static final String[] permissionList = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_SETTINGS};


    /**
     * Created in initAfterAgreement or lazily in requestPhonePermission; the file and location
     * steps call it directly, so it must already be set when they request.
     */
    public RxPermissions mRxPermissions;

    public FrameLayout splashContainer;

    /**
     * Read from the "splataggg" extra with default 1; the value 2 makes finishSplash simply close
     * this activity instead of scheduling the handler message.
     */
    public int splashMode = 1;

    /**
     * startCountdown stores 1 (returning path) or 2 (first-run path); skipSplash and finishSplash
     * check for 3 so their ending work runs only once.
     */
    public int timeState = 1;//3表示倒计时已结束

    /**
     * Becomes 2 in onDestroy and is exposed through getDestroyState for callbacks that may fire
     * after the activity is gone.
     */
    public int destroyState = 1; //1开启 2销毁

    public Timer timer;

    /**
     * Starts at 9 and only goes down, one step per decrementCountdownTicks call (9 → 8 → 7 …).
     */
    public int countdownTicks = 9;

    /**
     * Receives message 1, sent with a delay from finishSplash.
     */
    public Handler handler = new SplashHandler(this);

    public int getLayoutId() {
        return R.layout.activity_splash_layout;
    }

    /**
     * "first" is written as 2 only by gotoMain, so 2 means an earlier launch already finished the
     * flow; that path registers the device without a callback and shows the bottom logo only when
     * ad_start_t is 1.
     */
    public void checkFirstLaunch(Bundle savedInstanceState) {
        int fisrTag = SystemInfoStore.getInstance().getIntValue("first");
        if (fisrTag == 2) {
            // false also initialises the ad SDK, which startNext needs before showing the splash
            // ad.
            initSdk(false);
            ApiRequests.startDevice(null);
            if (SystemInfoStore.getInstance().getAd_start_t() == 1){
                showBottomIcon();
            }
            startNext();
        } else {
            showAgreementDialog();
        }
    }

    @SuppressLint("SourceLockedOrientationActivity")
    @Override
    @RequiresApi(api = Build.VERSION_CODES.M)
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // From Lollipop on, the layout goes fullscreen and the status bar is hidden; between Jelly
        // Bean and Lollipop the value of View.INVISIBLE is passed as the flags.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_FULLSCREEN);
            } else {
                getWindow().getDecorView().setSystemUiVisibility(View.INVISIBLE);
            }
        }
        Intent intent = getIntent();
        // When the launch only brought the existing task to the front, a VIEW intent's file path
        // is posted as a NameBean and this instance finishes without running the splash flow.
        if ((intent.getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            try {
                Intent intent2 = getIntent();
                if (Intent.ACTION_VIEW.equals(intent2.getAction())) {
                    Uri uri = intent2.getData();
                    String path = TxtBookUtils.getPath(this, uri); //得到文件完整路径;
                    if (path != null) {
                        EventBus.getDefault().post(new NameBean(path));
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Runs even when resolving the path throws, so the brought-to-front instance always
            // closes.
            finish();
            return;
        }
        SystemInfoStore.getInstance().putLong("listentime", -1);

        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
        setContentView(getLayoutId());
        splashMode = getIntent().getIntExtra("splataggg", 1);
        // Registered before any ad can show so ad-click events reach qqjAdSdkCallbackEvent;
        // onDestroy unregisters.
        EventBus.getDefault().register(this);
        splashContainer = findViewById(R.id.splash_container);
        checkFirstLaunch(savedInstanceState);
    }

    /**
     * These static accessors let the handler, timer task and listener objects constructed with
     * this activity read and update its fields and call its steps.
     */
    public static int getCountdownTicks(SplashActivity m) {
        return m.countdownTicks;
    }

    public static int getTimeState(SplashActivity m) {
        return m.timeState;
    }

    public static int getDestroyState(SplashActivity m) {
        return m.destroyState;
    }

    public static int setTimeState(SplashActivity m, int timeState) {
        m.timeState = timeState;
        return m.timeState;
    }

    /**
     * Returns the value after decrementing, e.g. 9 becomes 8 and 8 is returned.
     */
    public static int decrementCountdownTicks(SplashActivity m) {
        m.countdownTicks -= 1;
        return m.countdownTicks;
    }

    public static void callGotoMain(SplashActivity m) {
        m.gotoMain();
    }

    public static void callShowAgreementDialog(SplashActivity m) {
        m.showAgreementDialog();
    }

    public static Dialog getLoadingDialog(SplashActivity m) {
        return m.loadingDialog;
    }

    /**
     * Makes the bottom bar full width and 110dp tall and loads the app icon with 8px rounded
     * corners; any exception is printed and ignored so the splash continues.
     */
    public final void showBottomIcon() {
        try {
            LinearLayout roootvv = (LinearLayout) findViewById(R.id.spla_buttom_lay);
            LinearLayout.LayoutParams cp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            cp.height = ScreenUtils.dpToPx(110);
            roootvv.setLayoutParams(cp);

            RequestOptions options = new RequestOptions()
                    .transform(new RoundedCorners(8));
            ImageView img_logo = (ImageView) findViewById(R.id.splap_buttom_icom);
            Glide.with(SplashActivity.this).load(R.mipmap.icom).apply(options).into(img_logo);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void showAgreementDialog() {
        AgreementDialog dialog = new AgreementDialog(SplashActivity.this);
        dialog.show();
        // The user's choice comes back through agreementOnCallBack.
        dialog.setAgreementCallBack(this);
    }

    /**
     * Without a stored uid the device is registered first behind a loading dialog and
     * PermissionResultListener continues the flow; with a uid the ad step follows at once.
     */
    public final void initAfterAgreement() {
        showBottomIcon();
        mRxPermissions = new RxPermissions(this);
        if (TextUtils.isEmpty(UserSession.getInstance().getUid())) {
            loadingDialog = DialogUtil.showLoadingDialog(this, "加载中...");
            ApiRequests.startDevice(new PermissionResultListener(this));
        } else {
            initAdSdk();
        }
    }

    /**
     * Ads are considered only when a device bean exists with rash equal to 1; when "adInitTag" is
     * 1 the ad SDK is initialised first and AdInitListener continues, any other value shows the ad
     * directly, and without ads the flow goes straight to permissions.
     */
    public final void initAdSdk() {
        if (SystemInfoStore.getInstance().getDeviceBean() != null && SystemInfoStore.getInstance().getDeviceBean().getRash() == 1) {
            int state = SystemInfoStore.getInstance().getIntValue("adInitTag");
            if (state == 1) {

                QqjAdSdk.init(DeviceInfo.getSid(), BaseRequestParams.getParams(null), getApplicationContext(), new AdInitListener(SplashActivity.this));
            } else {
                showSplashAd();
            }
        } else {
            requestPhonePermission();
        }
    }

    /**
     * If position 0 has no ad, finishSplash ends at once; otherwise a countdown in state 1 runs
     * alongside a 5-second ad whose close is handled by SplashAdCloseListener.
     */
    public final void startNext() {
        boolean enable = AdPositionUtil.isAdAvailable(0);
        if (!enable) {
            finishSplash();
            return;
        }

        startCountdown(1);

        QqjAdConf qqjAdConf = new QqjAdConf.Builder().setPosition("0").setShowTime(5)
                .setAppDataMap(BaseRequestParams.getParams(null))
                .build();

        QqjAdSdk.showSplashAd(qqjAdConf, splashContainer, this, new SplashAdCloseListener(SplashActivity.this, "0"));
    }

    /**
     * On the first-run path an unavailable ad leads to skipSplash and the permission chain;
     * otherwise the countdown runs in state 2 with SplashAdListener handling the ad.
     */
    public final void showSplashAd() {
        boolean enable = AdPositionUtil.isAdAvailable(0);
        if (!enable) {
            //广告不可用，跳过启动广告

            skipSplash();
            return;
        }

        startCountdown(2);
        // 调用开屏广告


        QqjAdConf qqjAdConf = new QqjAdConf.Builder().setPosition("0").setShowTime(5)
                .setAppDataMap(BaseRequestParams.getParams(null))
                .build();

        QqjAdSdk.showSplashAd(qqjAdConf, splashContainer, this, new SplashAdListener(SplashActivity.this, "0"));

    }

    /**
     * The timer is cancelled before the guard, so a second call from either the countdown or an ad
     * callback stops ticking but does nothing more.
     */
    public final void skipSplash() {
        cancelTimer();
        if (timeState == 3) {
            return;
        }
        timeState = 3;
        splashContainer.removeAllViews();

        requestPhonePermission();
    }

    /**
     * Safe to call repeatedly: the timer is nulled after cancelling, so later calls skip it.
     */
    public final void cancelTimer() {
        if (timer != null) {
            timer.cancel();
            timer = null;
            DebugLog.error("时间=====清除");
        }
    }

    public static void callInitAdSdk(SplashActivity m) {
        m.initAdSdk();
    }

    public static void callLoadUserInfo(SplashActivity m) {
        m.loadUserInfo();
    }

    /**
     * 获取用户信息
     */
    public final void loadUserInfo() {

        if (TextUtils.isEmpty(UserSession.getInstance().getUid())) {
            DialogUtil.dismissDialog(loadingDialog);
            loadingDialog = DialogUtil.showLoadingDialog(this, "数据加载中...");
            ApiRequests.startDevice(new NetworkCheckListener(SplashActivity.this));
        } else {
            requestPhonePermission();
        }
    }

    public static void callShowSplashAd(SplashActivity m) {
        m.showSplashAd();
    }

    public static void callSkipSplash(SplashActivity m) {
        m.skipSplash();
    }

    /**
     * 请求设备标识码
     */
    public final void requestPhonePermission() {

        // true sets up the base config without starting the ad SDK here.
        initSdk(true);
        // A missing device bean does not skip this step; only a present bean with dev_sw other
        // than 1 does.
        if (SystemInfoStore.getInstance().getDeviceBean() != null && SystemInfoStore.getInstance().getDeviceBean().getDev_sw() != 1) {
            requestFilePermission();
            return;
        }
        if (mRxPermissions == null) {
            mRxPermissions = new RxPermissions(this);
        }

        // Both outcomes report event 18 and move on, so a denial never blocks the later steps.
        mRxPermissions.requestEach(Manifest.permission.READ_PHONE_STATE)
                .subscribe(new Consumer<Permission>() {
                    @Override
                    public void accept(Permission permission) {
                        if (permission.granted) {
                            EventReporter.startBookExposureEvent(18, "dev_permission", "p_1");
                        } else {
                            EventReporter.startBookExposureEvent(18, "dev_permission", "p_0");
                        }

                        DebugLog.error("=xxxx==1=" + permission.granted);

                        requestFilePermission();

                    }
                });

    }

    public static void callCancelTimer(SplashActivity m) {
        m.cancelTimer();
    }

    public final void requestFilePermission() {
        // With file_sw other than 1, writing is marked unavailable ("writetag" 1) and no storage
        // permission is asked.
        if (null != SystemInfoStore.getInstance().getDeviceBean() && SystemInfoStore.getInstance().getDeviceBean().getFile_sw() != 1/*关闭*/) {
            SystemInfoStore.getInstance().putInt("writetag", 1);
            requestLocationPermission();
            return;
        }

        mRxPermissions.request(permissionList).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean aBoolean) {
                // Writing "content" to test.txt in the external storage root shows whether storage
                // is writable: success stores "writetag" 2 and reports p_1, any exception stores 1
                // and reports p_0, and either way the location step follows.
                File file = new File(Environment.getExternalStorageDirectory().toString() + File.separator + "test.txt");
                try {
                    file.createNewFile();
                    try (BufferedWriter bw = new BufferedWriter(new FileWriter(file))) {
                        bw.write("content");
                        bw.flush();
                    }
                    SystemInfoStore.getInstance().putInt("writetag", 2);
                    EventReporter.startBookExposureEvent(18, "file_permission", "p_1");
                } catch (Exception e) {
                    e.printStackTrace();
                    DebugLog.error(e.toString());
                    SystemInfoStore.getInstance().putInt("writetag", 1);
                    EventReporter.startBookExposureEvent(18, "file_permission", "p_0");
                }
                requestLocationPermission();

            }
        });

    }

    public final void requestLocationPermission() {
        // With gps_sw other than 1 the location request is skipped and navigation happens at once.
        if (null != SystemInfoStore.getInstance().getDeviceBean() && SystemInfoStore.getInstance().getDeviceBean().getGps_sw() != 1/*关闭*/) {
            gotoMain();
            return;
        }

        mRxPermissions.requestEach(Manifest.permission.ACCESS_FINE_LOCATION)
                .subscribe(new Consumer<Permission>() {
                    @Override
                    public void accept(Permission permission) {

                        if (permission.granted) {
                            EventReporter.startBookExposureEvent(18, "gps_permission", "p_1");
                        } else {
                            EventReporter.startBookExposureEvent(18, "gps_permission", "p_0");
                        }
                        DebugLog.error("=xxxx==1=" + permission.granted);
                        // Navigation follows whether or not location was granted.
                        gotoMain();
                    }

                });


    }

    /**
     * Storing "first" as 2 sends the next launch down the returning path in checkFirstLaunch;
     * routing uses the launch intent so deep-link data reaches JumpRouter.
     */
    public final void gotoMain() {
        if (jumpedFlag == 1) {
            jumpedFlag = 2;
            SystemInfoStore.getInstance().putInt("first", 2);
            JumpRouter.handleDeepLinkIntent(SplashActivity.this, getIntent());
        }
    }

    /**
     * Only a "novel_callback_ad_click" event with non-empty data is handled: gotoMain runs first
     * (a no-op if navigation already happened), then the ad's target is opened from that data.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void qqjAdSdkCallbackEvent(TheData rxbusBean) {
        if (rxbusBean != null) {
            String event = rxbusBean.event;
            if ("novel_callback_ad_click".equals(event) && !TextUtils.isEmpty(rxbusBean.data)) {
                gotoMain();
                JumpRouter.handleJumpType(SplashActivity.this, rxbusBean.data);
            }
        }


    }

    @Override
    public void onResume() {
        super.onResume();
        // BackstageState is reset each time this screen comes to the front.
        BackstageState.getInstance().reset();
    }

    /**
     * 时间的监听
     */
    public final void startCountdown(int tag) {
        // The tag becomes the current timeState; CountdownTask then runs every 1000 ms, first
        // after a 1000 ms delay.
        timeState = tag;
        timer = new Timer();
        timer.schedule(new CountdownTask(this), 1000, 1000);
    }

    /**
     * 初始化sdk
     *
     * @param isStartAd 为 false 时同时初始化广告sdk
     */
    public final void initSdk(boolean isStartAd) {
        // Both callers share the API host, xUtils, OAID, background SdkInitTask and process
        // lifecycle setup; only false also enables ad SDK debug and starts the ad SDK with
        // AdInitStatusListener.
        BackstageState.getInstance().reset();
        // 初始化 Configurator 的配置
        final Configurator configurator = AppConfig.init(BaseApplication.getInstance());
        configurator.withApiHost(HttpContents.BASE_URL);//配置域名
        configurator.markConfigReady();
        x.Ext.init(BaseApplication.getInstance());
        if (!isStartAd) {
            QqjAdSdk.enableDebug(true);
            QqjAdSdk.init(DeviceInfo.getSid(), BaseRequestParams.getParams(null), getApplicationContext(), new AdInitStatusListener(this));
        }
        //初始化oaid
        OaidHelper.getInstance().initAndLogResult(getApplicationContext());

        new Thread(new SdkInitTask(this)).start();

        /**
         * 初始化前后台监听
         */
        ProcessLifecycleOwner.get().getLifecycle().addObserver(new AppLifeChecker());
    }

    @Override
    public void onPause() {
        super.onPause();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // Only LAYOUT_FULLSCREEN is kept here, dropping the FULLSCREEN flag set in
                // onCreate.
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            } else {
                getWindow().getDecorView().setSystemUiVisibility(View.INVISIBLE);
            }
        }
    }

    @Override
    public void agreementOnCallBack(int agree) {
        // Config is set up before branching so network calls in initAfterAgreement have the API
        // host configured.
        BackstageState.getInstance().reset();
        // 初始化 Configurator 的配置
        final Configurator configurator = AppConfig.init(BaseApplication.getInstance());
        configurator.withApiHost(HttpContents.BASE_URL);//配置域名
        configurator.markConfigReady();
        x.Ext.init(BaseApplication.getInstance());
        // 1 means consent; any other value shows AgreementTipDialog, whose answer goes to
        // AgreementListener.
        if (agree == 1) {
            initAfterAgreement();
        } else {
            AgreementTipDialog dialog = new AgreementTipDialog(SplashActivity.this);
            dialog.show();
            dialog.setAgreementCallBack(new AgreementListener(SplashActivity.this));
        }

    }

    public static void callFinishSplash(SplashActivity m) {
        m.finishSplash();
    }

    /**
     * Uses the same once-only guard as skipSplash.
     */
    public final void finishSplash() {
        cancelTimer();
        if (timeState == 3) {
            return;
        }
        DebugLog.error("时间=====结束222");
        timeState = 3;

        if (splashMode == 2) {
            finish();
        } else {
            // Keeps the splash visible at least 2 s from application attach: attached at 0 and now
            // at 1200 gives 800 ms; at 2500 the result is -500, so the fixed 500 ms delay is used.
            long presetTime = 2 * 1000;//预设时间
            long applicationAttachTime = SystemInfoStore.getInstance().getLongValue("application_attach_time");
            long currTime = System.currentTimeMillis();

            long needWaitTime = presetTime - (currTime - applicationAttachTime);


            DebugLog.error("dddddddddddddd" + needWaitTime);
            if (needWaitTime > 0) {
                handler.sendEmptyMessageDelayed(1, needWaitTime);
            } else {
                handler.sendEmptyMessageDelayed(1, 500);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Marks the activity destroyed for callbacks still holding it, then leaves EventBus.
        destroyState = 2;
        EventBus.getDefault().unregister(this);
    }
}
