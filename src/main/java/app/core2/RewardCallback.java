/*
 * Shows the reward the server grants once the waiting dialog is dismissed. The reward is shown
 * only when the reply has data and an activity is present. For type 1 it notifies the completion
 * callback and opens a ShelfAdReawDialog with the title and award. Any other type opens a
 * GetGoldDialog priced with the award. Exceptions while building the dialogs are printed and
 * logged, not rethrown. Errors toast the message.
 */
package app.core2;

import android.app.Activity;
import android.app.Dialog;

import com.privalix.baseapplib.BaseApplication;
import com.pelsavo.novel.bean.base.ComBaseBean;
import com.pelsavo.novel.bean.shelf.RewardBean;
import com.pelsavo.novel.customview.dialog.GetGoldDialog;
import com.pelsavo.novel.customview.dialog.ShelfAdReawDialog;
import com.pelsavo.novel.http.HttpCallLinster;

import app.callbacks.CompleteCallback;
import ad.download.DebugLog;
import app.util.dialog.DialogUtil;

public final class RewardCallback implements HttpCallLinster {
    public final Dialog dialog;
    public final Activity activity;
    public final int type;
    public final CompleteCallback callback;
    public final String title;

    public RewardCallback(Dialog dialog, Activity activity, int type, CompleteCallback callback, String title) {
        this.dialog = dialog;
        this.activity = activity;
        this.type = type;
        this.callback = callback;
        this.title = title;
    }

    @Override
    public void success(ComBaseBean bean) {
        DialogUtil.dismissDialog(dialog);
        try {
            if (bean != null && bean.getData() != null) {
                if (activity != null) {
                    RewardBean rewardBean = (RewardBean) bean.getData();
                    // The callback fires before the dialog is built, so it still runs if showing
                    // the dialog throws.
                    if (type == 1) {
                        if (callback != null) {
                            callback.onComplete();
                        }
                        // This local dialog shadows the dialog field, which was already dismissed
                        // at the top of the method.
                        ShelfAdReawDialog dialog = new ShelfAdReawDialog(activity, title, rewardBean.getAward());
                        dialog.show();
                    } else {
                        // The GetGoldDialog path ignores both the title and the completion
                        // callback.
                        GetGoldDialog dialog = new GetGoldDialog(activity);
                        dialog.shwowMy();
                        dialog.setPrice(rewardBean.getAward(), 1);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            DebugLog.error(e.toString());
        }
    }

    @Override
    public void errorMsg(String code) {
        DialogUtil.dismissDialog(dialog);
        BaseApplication.getInstance().showToast(code);
    }

    @Override
    public void complete() {
        DialogUtil.dismissDialog(dialog);
    }
}
