/*
 * Progress callback that refreshes the reading screen once the user is a member. It reloads the
 * ads through loadAdvertisement2, hides the no-ad text, refreshes the header lock for the current
 * chapter and closes the VIP dialog if it is showing. Nothing happens without a presenter or
 * without membership, and the progress value is unused.
 */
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
        if (readActivity.mPresenter
                != null) {
            if (UserSession.isMember()) {
                readActivity.loadAdvertisement2();
                if (readActivity.noAdvTv != null) {
                    readActivity.noAdvTv.setVisibility(View.GONE);
                }
                readActivity.updateHeadLock(readActivity.chapterIndex);
                if (readActivity.mSettingDialog != null
                        && readActivity.mSettingDialog.readVipBgDialog
                        != null &&
                        readActivity.mSettingDialog.readVipBgDialog.isShowing()) {
                    readActivity.mSettingDialog.readVipBgDialog.dismiss();
                }
            }
        }
    }
}
