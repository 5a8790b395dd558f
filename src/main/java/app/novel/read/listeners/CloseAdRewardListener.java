/*
 * Counterpart of CloseAdDismissListener. After dismissing any PopupManager popup, it posts
 * ChapterInfo code 12 instead of 13, then closes the bottom view's dialog when present.
 */
package app.novel.read.listeners;

import android.view.View;

import com.pelsavo.novel.customview.book.read.CloseAdButtomView;

import app.bean.download.ChapterInfo;
import app.popup.window.PopupManager;
import org.greenrobot.eventbus.EventBus;

/**
 * 关闭广告弹窗中的按钮点击事件：关闭弹层并发送事件 12
 */
public class CloseAdRewardListener implements View.OnClickListener {

    private final CloseAdButtomView buttomView;

    public CloseAdRewardListener(CloseAdButtomView buttomView) {
        this.buttomView = buttomView;
    }

    @Override
    public void onClick(View v) {
        if (PopupManager.getInstance() != null) {
            PopupManager.getInstance().dismissPopup();
        }
        // Subscribers can tell this button from the dismiss button only by this code, 12.
        EventBus.getDefault().post(new ChapterInfo(12));
        if (buttomView.dialog != null) {
            buttomView.dialog.dismiss();
        }
    }
}
