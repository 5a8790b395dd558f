/*
 * Click handler for the male preference button, attached by HomeChannelAdapter. It reaches the hot
 * fragment through the adapter and uses channel value 1. Unlike FemaleFavorClickListener, it shows
 * no progress dialog before setting the channel.
 */
package app.home.listener;

import android.view.View;

import app.core2.SystemInfoStore;

import com.pelsavo.novel.ui.home.fragment.HomeHotFragment;

/**
 * 男频偏好点击监听
 */
public class MaleFavorClickListener implements View.OnClickListener {

    private final HomeChannelAdapter adapter;

    public MaleFavorClickListener(HomeChannelAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        // favor_tag为1时弹出切换对话框；否则直接设置为男频(1)
        if (SystemInfoStore.getInstance().getDeviceBean().getFavor_tag() == 1) {
            HomeHotFragment.callShowChannelDialog(
                    adapter.fragment, 1);
        } else {
            adapter.fragment.getPresenter().setChannel(1);
        }
    }
}
