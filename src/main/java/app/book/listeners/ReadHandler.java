/*
 * Main-looper handler that runs reader tasks by message code, ignoring every message once the
 * activity is finishing or has no page loader.
 */
package app.book.listeners;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.pelsavo.novel.ui.book.ReadActivity;

/**
 * 阅读页主线程消息：1 目录标出当前章，2 章节文件下载好后打开当前章，3 金币弹窗关掉后补弹下一个奖励
 */
public class ReadHandler extends Handler {

    public final ReadActivity activity;

    public ReadHandler(ReadActivity activity) {
        super(Looper.getMainLooper());
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        if (activity.isFinishing() || activity.mPageLoader == null) return;
        switch (msg.what) {
            case 1:
                if (activity.chapterIndex < activity.chapterList.size()) {
                    activity.readCataView.setChapter(activity.chapterList.get(activity.chapterIndex).getChapter_num());
                }
                break;
            case 2:
                activity.mPageLoader.openChapter();
                break;
            case 3:
                // With no gold dialog the message is dropped, with no retry.
                if (activity.goldDialog == null) break;
                if (activity.goldDialog.isShowing()) {
                    // While the dialog is showing, the message re-posts itself every 4000 ms until
                    // the dialog is free, then shows it with the stored text and type.
                    sendEmptyMessageDelayed(3, 4000L);
                } else {
                    activity.goldDialog.shwowMy();
                    activity.goldDialog.setPrice(activity.goldDialogText, activity.goldDialogType);
                }
                break;
        }
    }
}
