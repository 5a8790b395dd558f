/*
 * Handles callbacks of a video ad shown at a given position. Show, click, load and error are
 * reported with that position, and a reward opens H5 page 3. Ready, skip and close need no
 * handling.
 */
package app.main.listener;

import app.core2.EventReporter;
import app.events.IndexMapHolder;
import app.nav.JumpRouter;

import ad.listener.InterstitialListener;

import com.privalix.baseapplib.BaseApplication;
import com.pelsavo.novel.MainActivity;

import java.util.HashMap;

/**
 * 视频广告的回调处理类
 */
public class VideoAdListener implements  InterstitialListener {
    public final MainActivity mainActivity;
    public final IndexMapHolder adInfo;
    public final int adPosition;

    public VideoAdListener(MainActivity mainActivity, int adPosition, IndexMapHolder adInfo) {
        this.mainActivity = mainActivity;
        this.adPosition = adPosition;
        this.adInfo = adInfo;
    }

    @Override
    public void onReady() {

    }

    @Override
    public void onReward(int videoTime) {
        try {
            // The holder's map serves as the H5 parameters, or a fresh map if it is null; the
            // watched video time and showType 1 are added to it.
            HashMap<String, String> map = adInfo.getMap();
            if (map == null)  map = new HashMap<>();
            map.put("videotime", String.valueOf(videoTime));
            map.put("showType", "1");
            JumpRouter.openH5Page(mainActivity, 3, map);
        } catch (Exception e) {
            // Any failure is shown as a toast and printed rather than propagated to the caller.
            BaseApplication.getInstance().showToast(e.toString());
            e.printStackTrace();
        }
    }

    @Override
    public void onSkip() {

    }

    @Override
    public void onError(int code, String errorMsg) {
        // Errors add the code and message after the position.
        EventReporter.startEventTaskF(4, String.valueOf(adPosition), String.valueOf(code), errorMsg);
    }

    @Override
    public void onLoaded() {
        EventReporter.startEventTaskF(5, String.valueOf(adPosition));
    }

    @Override
    public void onShow() {
        EventReporter.startEventTaskF(1, String.valueOf(adPosition));
    }

    @Override
    public void onClose() {

    }

    @Override
    public void onClick() {
        EventReporter.startEventTaskF(2, String.valueOf(adPosition));
    }
}
