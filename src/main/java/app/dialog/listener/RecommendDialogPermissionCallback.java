/*
 * Permission result callback for the recommend dialog. On grant, it adds one reminder per
 * timestamp in login_remind_time, shows a toast with the outcome and closes the dialog. On
 * refusal, it shows "权限获取失败" and leaves the dialog open.
 */
package app.dialog.listener;

import android.os.Build;

import app.nav.PermissionUtils;
import app.nav.ReminderUtils;

import com.privalix.baseapplib.BaseApplication;
import com.pelsavo.novel.customview.dialog.RecommendDialog;

public class RecommendDialogPermissionCallback implements PermissionUtils.PermissionCallback {

    public final RecommendDialog recommendDialog;

    public RecommendDialogPermissionCallback(RecommendDialog dialog) {
        this.recommendDialog = dialog;
    }

    @Override
    public void onResult(boolean success) {
        if (success) {
            //权限打开了
            long[] times = recommendDialog.reDialogDataBean.getLogin_remind_time();
            // A null or empty array adds no reminders, shows no toast and leaves the dialog open.
            if (times != null) {
                for (int i = 0; i < recommendDialog.reDialogDataBean.getLogin_remind_time().length; i++) {
                    if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        // Each timestamp is multiplied by 1000 as a long, so a stored 90 becomes
                        // 90000.
                        boolean result = ReminderUtils.addReminder(
                                recommendDialog.getContext(),
                                recommendDialog.reDialogDataBean.getRemind_copy(), "",
                                times[i] * 1000L, 2);

                        // Only the last reminder's result picks the toast. Below API level N, no
                        // reminder is added and the dialog is never dismissed.
                        if (i + 1 == times.length) {
                            if (result) {
                                BaseApplication.getInstance().showToast("设置成功");
                            } else {
                                BaseApplication.getInstance().showToast("设置失败");
                            }
                            recommendDialog.dismiss();
                        }
                    }
                }
            }
        } else {
            BaseApplication.getInstance().showToast("权限获取失败");
        }
    }
}
