/*
 * Broadcast receiver that pushes battery changes and minute ticks into the reader's page loader,
 * and battery changes also into the scroll-mode fragment when it is attached.
 */
package app.book.listeners;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;

import app.pagereader.listener.TimeUpdateRunnable;

import com.pelsavo.novel.ui.book.ReadActivity;

/**
 * 电量变化与整分钟时钟：刷新阅读页页脚的电池和时间（翻页与滚动两种模式）
 */
public class BatteryTimeReceiver extends BroadcastReceiver {

    public final ReadActivity activity;

    public BatteryTimeReceiver(ReadActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (activity.mPageLoader == null || intent.getAction() == null) return;
        if (Intent.ACTION_BATTERY_CHANGED.equals(intent.getAction())) {
            // The raw EXTRA_LEVEL value is passed on as is, with 0 when the extra is missing.
            int level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0);
            activity.mPageLoader.updateBattery(level);
            if (activity.sfragment != null && activity.sfragment.isAdded()) {
                activity.sfragment.updateBattery(level);
            }
        } else if (Intent.ACTION_TIME_TICK.equals(intent.getAction())) {
            // Posting to mPvPage defers the time refresh to that view's message queue instead of
            // running it inside onReceive.
            activity.mPvPage.post(new TimeUpdateRunnable(activity.mPageLoader));
        }
    }
}
