/*
 * Robolectric tests of the ad module against the test server. Before each test, the server and the
 * ad manager singleton are reset and a fresh activity is built; every test except the file
 * download one then runs init. A shared events list records the listener callbacks in order, and
 * waitFor drives the main looper until a condition holds. The tests cover native ads by position
 * and platform, the timing of the in-house reward video, the advertised APK download and its
 * confirmation rule, and the queued file download service.
 */
package com.pelsavo.ad;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import com.pelsavo.ad.api.InnerAdContentApi;
import com.pelsavo.ad.sm.activity.SmRewardVideoActivity;
import com.pelsavo.ad.sm.view.SmNativeWaterView;
import com.sm.lib.download.FileDownloadService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.zip.ZipFile;

import ad.download.AdDownloadManager;
import ad.listener.InterstitialListener;
import ad.listener.LoadListener;
import ad.listener.NativeListener;
import ad.loader2.AdPositionUtil;
import app.database.DownloadRecordDao;
import server.NovelServer;

/** The ad module against the backend stand-in: ads by position, the in-house reward video, the advertised APK. */
@RunWith(RobolectricTestRunner.class)
public class AdJobsTest {
    NovelServer server;
    Activity activity;
    final List<String> events = new ArrayList<>();

    @Before
    public void initSdk() {
        server = NovelServer.pointApp();
        server.reset();
        // With the singleton set to null, the ad manager built by init does not carry over from an
        // earlier test.
        QqjAdManager.instance = null;
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    void init() {
        QqjAdSdk.init("sid1", new HashMap<>(), activity, new LoadListener() {
            public void onSuccess() {
                events.add("init");
            }

            public void onLoadError(int code, String msg) {
                events.add("initError " + code);
            }
        });
        // init finishes asynchronously, so the looper is driven until a callback arrives, and that
        // first event must be a success. Removing it leaves events empty for the test's own
        // assertions.
        waitFor(() -> !events.isEmpty());
        assertEquals("init", events.remove(0));
    }

    /**
     * Each pass advances the main looper by 10 ms of simulated time, then sleeps 10 ms of real
     * time so background threads can progress. It fails after 10 seconds of wall time.
     */
    static void waitFor(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    QqjAdConf conf(String position) {
        return new QqjAdConf.Builder().setPosition(position).setAdSize(320, 0).build();
    }

    /** Records the ad events a screen gets; a rendered ad goes into its container. */
    class Recorder implements NativeListener, InterstitialListener {
        final FrameLayout container;

        Recorder(FrameLayout container) {
            this.container = container;
        }

        public void onRender(View view) {
            container.addView(view);
        }

        public void onLoaded() {
            events.add("loaded");
        }

        public void onShow() {
            events.add("show");
        }

        public void onClick() {
            events.add("click");
        }

        public void onClose() {
            events.add("close");
        }

        /**
         * onReady is recorded as videoEnd; the reward test expects it between show and close.
         */
        public void onReady() {
            events.add("videoEnd");
        }

        public void onSkip() {
            events.add("skip");
        }

        public void onReward(int amount) {
            events.add("reward");
        }

        public void onError(int code, String message) {
            events.add("error " + code);
        }
    }

    @Test
    public void A1_positionAdReachesItsContainer_switchedOffPositionShowsNone() {
        // Position 10 is switched off on the server before init, so the loaded configuration marks
        // it unavailable while position 9 stays on.
        server.setAdPosition("10", false);
        init();
        assertTrue(AdPositionUtil.isAdAvailable(9));
        assertFalse(AdPositionUtil.isAdAvailable(10));
        // Position 9 is served in-house ("my"), so its content comes from ad/getInAdContent,
        // requested with the position.
        assertEquals("my", AdPositionUtil.getPlatform("9"));

        FrameLayout top = new FrameLayout(activity), bottom = new FrameLayout(activity);
        activity.setContentView(top);
        QqjAdSdk.showNativeAd(conf("9"), activity, new Recorder(top));
        waitFor(() -> top.getChildCount() == 1);
        assertTrue(top.getChildAt(0) instanceof SmNativeWaterView);
        assertEquals("9", server.calls("ad/getInAdContent").get(0).get("position"));
        // Tapping the view's own close button must give close, after loaded and show.
        top.getChildAt(0).findViewById(R.id.sm_nativewater_closeiv).performClick();
        assertEquals(List.of("loaded", "show", "close"), events);
        // the shown code id is reported so the backend can hand out the next one
        waitFor(() -> server.calls("ad/refreshCodeId").size() == 1);
        NovelServer.Call refresh = server.calls("ad/refreshCodeId").get(0);
        // The report carries the position, the code id sm-9 and status 1.
        assertEquals(List.of("9", "sm-9", "1"), List.of(refresh.get("adIndex"), refresh.get("adId"), refresh.get("status")));

        events.clear();
        QqjAdSdk.showNativeAd(conf("10"), activity, new Recorder(bottom));
        // A switched-off position fails at once with error 1000003. The content call count stays
        // at 1, so no request was made.
        assertEquals(List.of("error 1000003"), events);
        assertEquals(0, bottom.getChildCount());
        assertEquals(1, server.calls("ad/getInAdContent").size());

        // Position 2 is served by Pangle ("csj"). The test only waits for its view to appear.
        assertEquals("csj", AdPositionUtil.getPlatform("2"));
        FrameLayout pangle = new FrameLayout(activity);
        QqjAdSdk.showNativeAd(conf("2"), activity, new Recorder(pangle));
        waitFor(() -> pangle.getChildCount() == 1);
    }

    @Test
    public void A4_aNextCodeSlotOnAnotherPlatformLoadsOnThatPlatform() {
        init();
        // as when the code id refresh names a Pangle slot for an in-house position
        QqjAdItem item = QqjAdManager.getInstance().positions.get("9")[0];
        // Setting both next-slot fields on the first item of position 9 makes the next load use
        // them.
        item.nextPlatform = "csj";
        item.nextCodeId = "csj-9";
        FrameLayout box = new FrameLayout(activity);
        QqjAdSdk.showNativeAd(conf("9"), activity, new Recorder(box));
        waitFor(() -> box.getChildCount() == 1);
        assertFalse(box.getChildAt(0) instanceof SmNativeWaterView);
        // Zero content calls shows that the in-house fetch was skipped entirely.
        assertEquals(0, server.calls("ad/getInAdContent").size());
    }

    @Test
    public void A2_inHouseRewardVideoPlaysToItsEndAndTheCallerIsRewarded() {
        init();
        QqjAdSdk.showVideoAd(conf("16"), activity, new Recorder(null));
        // The video ad opens by starting an activity, whose Intent carries the ad bean.
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        InnerAdContentApi.SmAdInfoBean bean = (InnerAdContentApi.SmAdInfoBean) intent.getSerializableExtra("bean");
        // This registers a 3000 ms, 0 ms-preparation media for the bean's video URL so the shadow
        // player can play it.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(bean.getVideo_url()), new ShadowMediaPlayer.MediaInfo(3000, 0));

        ActivityController<SmRewardVideoActivity> video = Robolectric.buildActivity(SmRewardVideoActivity.class, intent).setup();
        View close = video.get().findViewById(R.id.sm_reward_close);
        // At 1.5 s into the 3 s video, the close button is hidden and back does not finish the
        // screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertEquals(View.GONE, close.getVisibility());
        video.get().onBackPressed();
        assertFalse(video.get().isFinishing());

        // Two more seconds passes the 3 s end, so close becomes visible and tapping it finishes
        // the activity.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        assertEquals(View.VISIBLE, close.getVisibility());
        close.performClick();
        assertTrue(video.get().isFinishing());
        video.pause().stop().destroy();
        // The reward is expected last, after close. It is checked once the activity has gone
        // through pause, stop and destroy.
        assertEquals(List.of("loaded", "show", "videoEnd", "close", "reward"), events);
    }

    @Test
    public void A3_advertisedApkIsDownloadedAndHandedToTheInstaller() throws Exception {
        init();
        InnerAdContentApi.SmAdInfoBean bean = new InnerAdContentApi.SmAdInfoBean();
        bean.jump_type = "4";
        bean.app_name = "轻听书";
        bean.adTitle = "轻听书";
        bean.packageName = "com.example.qingting";
        // The APK is served by the test server, so its requests can be counted.
        bean.jump_url = server.baseUrl() + "files/demo.apk";
        new AdDownloadManager(activity, bean).onAdClick();
        // not on Wi-Fi: the user confirms the download first
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Confirming starts the download.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();

        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent install = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        // The installer gets a VIEW intent with the APK MIME type and a content URI from the app's
        // provider authority.
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals("com.pelsavo.novel.provider", install.getData().getAuthority());
        // The file is saved under the cache folder qqjdown and named after app_name with .apk.
        File apk = new File(activity.getCacheDir(), "qqjdown/轻听书.apk");
        // A readable zip with a manifest entry shows that the whole APK arrived.
        assertNotNull(new ZipFile(apk).getEntry("AndroidManifest.xml"));
        assertEquals(1, server.calls("files/demo.apk").size());

        // on Wi-Fi the download needs no confirmation
        shadowOf(activity.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, true));
        new AdDownloadManager(activity, bean).onAdClick();
        // The latest dialog is still the first one, so no second confirmation appeared.
        assertEquals(dialog, ShadowDialog.getLatestDialog());
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);

        // a download cut off halfway is fetched again before the installer gets it
        shadowOf(activity).getNextStartedActivity();
        byte[] whole = Files.readAllBytes(apk.toPath());
        // Only the first half of the bytes is left in the file.
        Files.write(apk.toPath(), Arrays.copyOf(whole, whole.length / 2));
        new AdDownloadManager(activity, bean).onAdClick();
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        // A byte-for-byte match with the full copy shows that the partial file was fetched again
        // before installing.
        assertArrayEquals(whole, Files.readAllBytes(apk.toPath()));
    }

    @Test
    public void fileDownloadService_downloadsQueuedFileAndRecordsItInFd() {
        String url = server.baseUrl() + "files/demo.apk";
        File dir = new File(activity.getCacheDir(), "apk");
        // The service reads the title, folder, file name, URL and icon from the start intent's
        // extras.
        Bundle extras = new Bundle();
        extras.putString("title", "轻听书");
        extras.putString("folderPath", dir.getPath());
        extras.putString("filename", "demo.apk");
        extras.putString("url", url);
        extras.putInt("iconResId", R.mipmap.qqj_sdk_ic_qqj_down);
        ServiceController<FileDownloadService> service =
                Robolectric.buildService(FileDownloadService.class, new Intent().putExtras(extras)).create().startCommand(0, 1);
        // The test waits for both a record of the URL and an empty notification map;
        // DownloadListener.onSucceed removes the URL's entry from that map.
        waitFor(() -> DownloadRecordDao.query(url, activity) != null
                && FileDownloadService.getNotificationMap(service.get()).isEmpty());
        // The stored path is the folder joined with the file name.
        assertEquals(new File(dir, "demo.apk").getPath(), DownloadRecordDao.query(url, activity).filePath);
        assertTrue(new File(dir, "demo.apk").length() > 0);
        service.destroy();
    }
}
