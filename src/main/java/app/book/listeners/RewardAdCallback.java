/*
 * Rewarded-video listener for ReadActivity that reports load, show, click and error events and
 * grants a reward chosen by the ad position when the video pays out.
 */
package app.book.listeners;

import app.core2.EventReporter;

import com.pelsavo.novel.ui.book.ReadActivity;

/**
 * 阅读页激励视频看完后的奖励：4 离线下载整本，18 红包里的换肤奖励，其余（3 等）领免广告时长
 */
public class RewardAdCallback implements ad.listener.InterstitialListener {

    public final ReadActivity activity;
    public final int adPosition;

    public RewardAdCallback(ReadActivity activity, int adPosition) {
        this.activity = activity;
        this.adPosition = adPosition;
    }

    @Override
    public void onReward(int amount) {
        // amount is ignored; the chapter is sent 1-based, so chapterIndex 2 becomes "3".
        String chapter = "" + (activity.chapterIndex + 1);
        if (adPosition == 4) {
            activity.startDownloadServiceNow();
        } else if (activity.mPresenter == null) {
            return;
        } else if (adPosition == 18) {
            activity.mPresenter.giveEnvelopes(activity.bookId, chapter, "3", activity.pendingTitle, activity.pendingContent);
        } else {
            activity.mPresenter.refshAd(activity.bookId, chapter);
        }
    }

    @Override
    public void onReady() {
    }

    @Override
    public void onSkip() {
    }

    @Override
    public void onClose() {
        // Hides the virtual keys again when the video closes.
        activity.setHideVirtualKey(activity.getWindow());
    }

    @Override
    public void onLoaded() {
        EventReporter.startEventTaskF(5, "" + adPosition, activity.bookId, "" + (activity.chapterIndex + 1));
    }

    @Override
    public void onShow() {
        EventReporter.startEventTaskF(1, "" + adPosition, activity.bookId, "" + (activity.chapterIndex + 1));
    }

    @Override
    public void onClick() {
        EventReporter.startEventTaskF(2, "" + adPosition, activity.bookId, "" + (activity.chapterIndex + 1));
    }

    @Override
    public void onError(int code, String message) {
        // Error reports carry position, code, message and bookId, unlike the other events, which
        // send position, bookId and chapter.
        EventReporter.startEventTaskF(4, "" + adPosition, code + "", message, activity.bookId);
    }
}
