/*
 * Click handler for the female preference button, attached by HomeChannelAdapter on each bind. It
 * reaches the hot fragment and its presenter through the adapter's fragment field, and both
 * branches use channel value 2.
 */
package app.home.listener;

import android.view.View;

import app.core2.SystemInfoStore;

import com.pelsavo.novel.ui.home.fragment.HomeHotFragment;

/**
 * 女频偏好点击监听
 */
public class FemaleFavorClickListener implements View.OnClickListener {

    private final HomeChannelAdapter adapter;

    public FemaleFavorClickListener(HomeChannelAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        // favor_tag为1时弹出切换对话框；否则显示偏好设置中并直接设置为女频(2)
        if (SystemInfoStore.getInstance().getDeviceBean().getFavor_tag() == 1) {
            HomeHotFragment.callShowChannelDialog(
                    adapter.fragment, 2);
        } else {
            // The progress dialog is shown before the request is made.
            adapter.fragment.showProgressDialog("偏好设置中...");
            adapter.fragment.getPresenter().setChannel(2);
        }
    }
}
