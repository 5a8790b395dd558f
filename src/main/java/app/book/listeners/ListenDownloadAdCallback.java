/*
 * Acts both as the confirm callback and as the ad listener: call starts a rewarded video for
 * position "11" with the base request params, and the reward opens the listen activity's download
 * dialog.
 */
package app.book.listeners;

import ad.listener.InterstitialListener;
import app.callbacks.IndexCallback;

import com.pelsavo.ad.QqjAdConf;
import com.pelsavo.ad.QqjAdSdk;
import com.pelsavo.novel.http.BaseRequestParams;
import com.pelsavo.novel.ui.book.ListenBookActivity;

/**
 * 听书下载提示的确定：播放广告位 11 的激励视频，得到奖励后打开下载列表
 */
public class ListenDownloadAdCallback implements IndexCallback, InterstitialListener {
    public final ListenMenuClickListener menuClickListener;

    public ListenDownloadAdCallback(ListenMenuClickListener menuClickListener) {
        this.menuClickListener = menuClickListener;
    }

    @Override
    public void call(int index) {
        // The index argument is ignored; any confirm starts the video.
        QqjAdConf conf = new QqjAdConf.Builder().setPosition("11").setAppDataMap(BaseRequestParams.getParams(null)).build();
        QqjAdSdk.showVideoAd(conf, menuClickListener.listenActivity, this);
    }

    @Override
    public void onReward(int amount) {
        ListenBookActivity.callShowDownloadDialog(menuClickListener.listenActivity);
    }

    @Override
    public void onReady() {
    }

    @Override
    public void onSkip() {
    }

    @Override
    public void onClose() {
    }

    @Override
    public void onLoaded() {
    }

    @Override
    public void onShow() {
    }

    @Override
    public void onClick() {
    }

    /**
     * Errors, skips and closes do nothing, so if no reward arrives the download dialog never
     * opens.
     */
    @Override
    public void onError(int code, String message) {
    }
}
