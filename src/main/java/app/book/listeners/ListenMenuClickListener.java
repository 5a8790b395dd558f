/*
 * Handles a menu choice on the listen screen after dismissing the open popup. Position 1 is the
 * download entry: when isAdAvailable(11) is false the download dialog opens directly, otherwise a
 * prompt dialog is shown and ListenDownloadAdCallback handles its confirmation. Every other
 * position opens a bottom dialog of timing items that reports its choice back to the activity.
 */
package app.book.listeners;

import ad.loader2.AdPositionUtil;
import app.callbacks.IndexCallback;
import app.popup.window.PopupManager;

import com.pelsavo.novel.customview.book.listen.TimingItemView;
import com.pelsavo.novel.customview.dialog.ButtomDialogView;
import com.pelsavo.novel.customview.dialog.TimbreVipBgDialog;
import com.pelsavo.novel.ui.book.ListenBookActivity;

public class ListenMenuClickListener implements IndexCallback {

    public final ListenBookActivity listenActivity;

    public ListenMenuClickListener(ListenBookActivity listenActivity_) {
        listenActivity = listenActivity_;
    }

    @Override
    public void call(int position) {
        PopupManager.getInstance().dismissPopup();
        if (position == 1) {
            // The check is negated, so the prompt appears only when an ad is available.
            if (!AdPositionUtil.isAdAvailable(11)) {
                ListenBookActivity.callShowDownloadDialog(listenActivity);
            } else {
                TimbreVipBgDialog timbreVipBgDialog = new TimbreVipBgDialog(listenActivity);
                timbreVipBgDialog.show();
                timbreVipBgDialog.setTxt("听书下载", "看个小视频，可免费下载", "提示");
                timbreVipBgDialog.setBtnText("确定");
                timbreVipBgDialog.setCallBack(new ListenDownloadAdCallback(this));
            }
        } else {
            TimingItemView timingItemView = new TimingItemView(listenActivity);
            ButtomDialogView timingDialog = new ButtomDialogView(listenActivity, timingItemView);
            timingDialog.show();
            timingItemView.setButtomDialogView(timingDialog);
            timingItemView.setCallBack(listenActivity);
        }
    }
}
