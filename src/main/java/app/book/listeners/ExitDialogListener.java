/*
 * Home and recent-apps presses both mark the read source as "home" and save the read record, so
 * the two exits are handled identically.
 */
package app.book.listeners;

import com.pelsavo.novel.ui.book.ReadActivity;

/**
 * 阅读中按 Home 或多任务键离开：记下来源并保存、同步阅读进度
 */
public class ExitDialogListener implements HomeKeyMonitor.Watcher.KeyListener {

    public final ReadActivity activity;

    public ExitDialogListener(ReadActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRecentApps() {
        activity.readFromSource = "home";
        activity.saveReadRecord();
    }

    @Override
    public void onHomePressed() {
        activity.readFromSource = "home";
        activity.saveReadRecord();
    }
}
