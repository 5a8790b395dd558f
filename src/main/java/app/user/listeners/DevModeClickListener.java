/*
 * Settings-page click handler that counts through SetActivity.setCount. When the returned count is
 * exactly 10, it stores advisi 2 in SystemInfoStore, shows the channel and time views, and toasts.
 */
package app.user.listeners;

import android.view.View;

import app.core2.DeviceInfo;
import app.core2.SystemInfoStore;
import app.core2.UserManager;

import com.privalix.baseapplib.BaseApplication;
import com.pelsavo.novel.ui.user.activity.SetActivity;

/**
 * 连点设置标题 10 次进入调试模式（advisi=2），显示渠道、uid 与构建时间
 */
public class DevModeClickListener implements View.OnClickListener {
    public final SetActivity activity;

    public DevModeClickListener(SetActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Equality rather than >= means only a returned count of 10 acts; any other count does
        // nothing.
        if (SetActivity.setCount(activity) == 10) {
            SystemInfoStore.getInstance().putInt("advisi", 2);
            // The text is the sid, four spaces, then "uid=" and the UserManager uid.
            activity.channelTv.setText(DeviceInfo.getSid() + "    uid=" + UserManager.getInstance().getUid());
            activity.channelTv.setVisibility(View.VISIBLE);
            activity.timeTv.setVisibility(View.VISIBLE);
            BaseApplication.getInstance().showToast("已进入调试模式");
        }
    }
}
