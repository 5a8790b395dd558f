package app.book.listeners;

import android.view.View;

import app.callbacks.ProgressCallback;
import app.core2.UserSession;

import com.pelsavo.novel.ui.book.ReadActivity;

public class ReadRewardCallback implements ProgressCallback {

    public final ReadActivity readActivity;

    public ReadRewardCallback(ReadActivity readActivity_) {
        readActivity = readActivity_;
    }

    @Override
    public void onProgress(int normal) {
        //刷新
        if (ReadActivity.getReadPresenter(readActivity)
                != null) {
            // Nothing happens without a presenter or for non-members. For members, ads are
            // re-requested, the no-ad label is hidden, the lock header is refreshed and an open
            // VIP dialog is closed.
            if (UserSession.isMember()) {
                ReadActivity.requestAdvertisement(readActivity);
                if (readActivity.noAdvTv != null) {
                    readActivity.noAdvTv.setVisibility(View.GONE);
                }
                readActivity.updateHeadLock(readActivity.chapterIndex);
                if (ReadActivity.getReadSettingDialog(readActivity) != null
                        && ReadActivity.getSettingDialogForEvent(readActivity).readVipBgDialog
                        != null &&
                        ReadActivity.getSettingDialogForSwitch(
                                readActivity).readVipBgDialog.isShowing()) {
                    ReadActivity.getSettingDialogForBack(readActivity).readVipBgDialog.dismiss();
                }
            }
        }
    }
}
