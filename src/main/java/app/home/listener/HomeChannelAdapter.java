/*
 * Binds the channel-preference item of the hot home list. On each bind it gives the item's top
 * layout to the fragment as bottomLayout and fills the coin hint from the device info. It then
 * attaches new close, male and female click listeners, and each listener reaches the fragment
 * through this adapter.
 */
package app.home.listener;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.booklist.adapter.PlaceholderAdapter;
import app.core2.SystemInfoStore;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alibaba.android.vlayout.LayoutHelper;

import com.adnovel.jisu.R;
import com.pelsavo.novel.ui.home.fragment.HomeHotFragment;

/**
 * 频道选择适配器
 * 绑定频道顶部布局、金币提示、关闭按钮、男/女频偏好按钮
 */
public class HomeChannelAdapter extends PlaceholderAdapter {
    /**
     * Package-visible so that MaleFavorClickListener and FemaleFavorClickListener can reach the
     * fragment and its presenter.
     */
    final HomeHotFragment fragment;

    public HomeChannelAdapter(HomeHotFragment fragment, Context context, LayoutHelper itemHelper, int i, int i2, int i3) {
        super(context, itemHelper, i, i2, i3);
        this.fragment = fragment;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder itemViewHolder, int i) {
        super.onBindViewHolder(itemViewHolder, i);
        // This is the same view that ChannelCallListener later collapses through the fragment and
        // that ChannelTopClickListener collapses through the holder.
        this.fragment.bottomLayout = (LinearLayout) itemViewHolder.getView(R.id.home_channel_top_lay);
        TextView textView = (TextView) itemViewHolder.getView(R.id.pianhao_song_tv);
        // A favor_coin of 5 shows "送5金币 ". Zero clears the text, so a rebound view does not keep
        // an earlier coin count.
        if (SystemInfoStore.getInstance().getDeviceBean().getFavor_coin() != 0) {
            textView.setText("送" + SystemInfoStore.getInstance().getDeviceBean().getFavor_coin() + "金币 ");
        } else {
            textView.setText("");
        }
        itemViewHolder.getView(R.id.home_del_chan_iv).setOnClickListener(new ChannelTopClickListener(this, itemViewHolder));
        itemViewHolder.getView(R.id.homechannel_nan_iv).setOnClickListener(new MaleFavorClickListener(this));
        itemViewHolder.getView(R.id.homechannel_nnv_iv).setOnClickListener(new FemaleFavorClickListener(this));
    }
}
