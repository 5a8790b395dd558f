/*
 * Handles the response to the update check started by AppUpdateChecker.requestUpdate. complete
 * dismisses the wait dialog, and errors are shown as a toast only for manual checks. success
 * stores the server's dialog interval and remaining prompt count in SystemInfoStore under keys
 * suffixed with the current version name, then shows UpdataAppDialog.
 */
package app.core2;

import android.app.Dialog;
import android.content.Context;

import com.privalix.baseapplib.BaseApplication;
import com.pelsavo.novel.bean.base.ComBaseBean;
import com.pelsavo.novel.bean.user.UpdataBean;
import com.pelsavo.novel.customview.dialog.UpdataAppDialog;
import com.pelsavo.novel.http.HttpCallLinster;

import app.util.dialog.DialogUtil;

/**
 * 应用更新检查回调
 */
public final class AppUpdateCallback implements HttpCallLinster {
    /**
     * The wait dialog shown by requestUpdate, or null when the check was not manual.
     */
    public final Dialog dialog;
    public final boolean manualCheck;
    public final Context context;

    public AppUpdateCallback(Dialog dialog, boolean manualCheck, Context context) {
        this.dialog = dialog;
        this.manualCheck = manualCheck;
        this.context = context;
    }

    @Override
    public void complete() {
        DialogUtil.dismissDialog(dialog);
    }

    @Override
    public void errorMsg(String msg) {
        if (manualCheck) {
            BaseApplication.getInstance().showToast(msg);
        }
    }

    @Override
    public void success(ComBaseBean data) {
        if (null != data) {
            // The cast assumes that the request's UpdateToken parsed the response body as
            // UpdataBean.
            UpdataBean bean = (UpdataBean) data.getData();
            SystemInfoStore.getInstance().putInt("dialog_interval", bean.getDialog_interval());
            // The prompt count for this version is seeded from dialog_num only while it is unset
            // (-1) and way is not 2. Example: a stored -1 with dialog_num 3 stores 3.
            if (SystemInfoStore.getInstance().getIntValue("updataapp_count" + DeviceInfo.getVersionName()) == -1 && bean.getWay() != 2) {
                SystemInfoStore.getInstance().putInt("updataapp_count" + DeviceInfo.getVersionName(), bean.getDialog_num());
            }
            // Automatic checks use up one prompt and restart the interval clock; a count of 3
            // becomes 2. Manual checks leave both values untouched.
            if (!manualCheck) {
                SystemInfoStore.getInstance().putInt("updataapp_count" + DeviceInfo.getVersionName(), SystemInfoStore.getInstance()
                        .getIntValue("updataapp_count" + DeviceInfo.getVersionName()) - 1);
                //重新设置时间
                SystemInfoStore.getInstance().putLong("updatapptime" + DeviceInfo.getVersionName(), System.currentTimeMillis());
            }
            UpdataAppDialog updataAppDialog = new UpdataAppDialog(context, bean);
            updataAppDialog.show();
        }
    }

}
