/*
 * Replays reading-timer events on the UI thread against ReadActivity, after registering itself as
 * the ReadTimer singleton's callback in the constructor. Each handler runs through onUi and then
 * hands off to the activity, its presenter, the scroll fragment or a PageLoaderEventHandler.
 */
package app.book.listeners;

import android.view.View;

import app.pagereader.listener.PageLoaderEventHandler;
import app.timing.ReadTimer;

import com.pelsavo.novel.ui.book.ReadActivity;

/**
 * 阅读计时器的回调（计时线程上来，转到主线程）：广告页停留到点放开翻页，阅读时长进度与金币任务，
 * 新人红包到时，底部横幅，定时刷新广告与按时间插广告
 */
public class ReadAdEventCallback implements ReadTimer.ReadTimerListener, ReadTimer.ReadTimerCallback {

    public final ReadActivity activity;

    public ReadAdEventCallback(ReadActivity activity) {
        this.activity = activity;
        ReadTimer.getInstance().setCallBack(this);
    }

    public void onUi(Runnable runnable) {
        activity.runOnUiThread(() -> {
            // Checked when the runnable runs, not when it is posted, since the activity can finish
            // in between.
            if (!activity.isFinishing() && activity.mPageLoader != null) runnable.run();
        });
    }

    @Override
    public void call() {
        onUi(() -> {
            if (activity.mPageLoader != null) new PageLoaderEventHandler(activity.mPageLoader).call();
        });
    }

    @Override
    public void onBannerTick() {
        onUi(() -> {
            if (activity.mPageLoader != null) new PageLoaderEventHandler(activity.mPageLoader).onBannerTick();
        });
    }

    @Override
    public void call(int what) {
        onUi(() -> {
            // what selects the action: 1 loads an ad, 2 inserts an ad page only when showtag is 2,
            // 3 refreshes read progress; other values are ignored.
            if (what == 1) {
                activity.loadAdvertisement2();
            } else if (what == 2 && activity.showtag == 2) {
                activity.sfragment.insertAdPage();
            } else if (what == 3) {
                activity.updateReadProgress();
            }
        });
    }

    @Override
    public void onTick() {
        onUi(activity::updateReadProgress);
    }

    @Override
    public void onHbExpired() {
        onUi(activity::resetHbReward);
    }

    @Override
    public void onNewUserRewardReady() {
        onUi(() -> {
            // The chapter is sent 1-based: chapterIndex 0 goes out as "1".
            if (activity.mPresenter != null) activity.mPresenter.giveNewPeople(activity.bookId, "" + (activity.chapterIndex + 1));
        });
    }

    @Override
    public void onBottomRewardReady() {
        onUi(activity::loadBannerAd);
    }

    @Override
    public void onProgress(int total, int current) {
        onUi(() -> {
            // Only while timeTv is visible: with current 3 and total 10 it shows adStatusText
            // followed by " 3/10".
            if (activity.timeTv.getVisibility() == View.VISIBLE) {
                activity.timeTv.setText(activity.adStatusText + " " + current + "/" + total);
            }
        });
    }

    @Override
    public void onAdTestTick() {
        onUi(() -> activity.mPageLoader.skipToNextPage());
    }

    @Override
    public void onCoinTaskReady(int taskType) {
        onUi(() -> {
            // taskType is unused; the timer's minute count is cast to int, dropping any fraction,
            // and posted as a string.
            if (activity.mPresenter != null) activity.mPresenter.postReadTask("" + (int) ReadTimer.getMin());
        });
    }

    @Override
    public void onDayReset() {
        onUi(activity::loadReadTask);
    }
}
