/*
 * Decides whether to ask the server for an app update and starts the request. checkUpdate gates on
 * a per-version prompt count and on the hours since the last automatic prompt. requestUpdate then
 * sends the version name along with an AppUpdateCallback that records the result.
 */
package app.core2;

import android.app.Dialog;
import android.content.Context;

import com.pelsavo.novel.http.HttpCall;
import com.pelsavo.novel.http.HttpContents;

import java.util.HashMap;

import app.util.dialog.DialogUtil;

/**
 * 应用更新检查
 */
public class AppUpdateChecker {

    /**
     * Returns whole hours since the last automatic prompt for this version, using integer division
     * of the millisecond difference; for example, 7,200,000 ms gives 2.
     */
    public static long getTime() {
        return (System.currentTimeMillis() - SystemInfoStore.getInstance().getLongValue("updatapptime" + DeviceInfo.getVersionName())) / 1000 / 60 / 60;
    }

    /**
     * 检测升级
     *
     * @param context 上下文
     * @param manual  是否手动触发检查
     */
    public static void checkUpdate(Context context, boolean manual) {
        // 判断是否需要检查升级
        if (SystemInfoStore.getInstance().getIntValue("updataapp_count" + DeviceInfo.getVersionName()) != 0) {
            // Requests run only while prompts remain (count not 0), and then either when no prompt
            // time is stored (-1) or once the elapsed hours reach dialog_interval. The gate
            // applies to manual checks too.
            if (SystemInfoStore.getInstance().getLongValue("updatapptime" + DeviceInfo.getVersionName()) == -1) {
                requestUpdate(context, manual);
            } else if (getTime() >= SystemInfoStore.getInstance().getIntValue("dialog_interval")) {
                requestUpdate(context, manual);
            }
        }
    }

    public static void requestUpdate(Context context, boolean manual) {
        HashMap<String, String> hashMap = new HashMap<String, String>();
        hashMap.put("app_version", DeviceInfo.getVersionName());
        Dialog dialog = null;
        // Only manual checks show a wait dialog; otherwise the callback receives null.
        if (manual) dialog = DialogUtil.showWaitDialog(context, "正在检查更新...");
        HttpCall.create().get(hashMap, HttpContents.CHECK_APP_UPDATA, new UpdateToken(), new AppUpdateCallback(dialog, manual, context));
    }

}
