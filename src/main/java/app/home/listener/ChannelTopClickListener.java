/*
 * Click handler for the close icon on the channel item. HomeChannelAdapter attaches it with the
 * holder it just bound, so a click collapses that holder's top layout and then sends a report.
 */
package app.home.listener;

import android.view.View;

import app.core2.EventReporter;
import com.chad.library.adapter.base.BaseViewHolder;

import com.adnovel.jisu.R;

/**
 * 关闭频道顶部栏点击监听
 */
public class ChannelTopClickListener implements View.OnClickListener {

    private final HomeChannelAdapter adapter;
    private final BaseViewHolder viewHolder;

    public ChannelTopClickListener(HomeChannelAdapter adapter, BaseViewHolder viewHolder) {
        this.adapter = adapter;
        this.viewHolder = viewHolder;
    }

    @Override
    public void onClick(View v) {
        // 将频道顶部区域高度设为1(隐藏)
        android.widget.LinearLayout.LayoutParams params =
                new android.widget.LinearLayout.LayoutParams(-1, 1);
        // The view is fetched through the captured holder on each click, so it is the top layout
        // of the item that holder currently shows.
        viewHolder.getView(R.id.home_channel_top_lay).setLayoutParams(params);
        // 上报事件(type=4)
        EventReporter.reportEvent(4, "");
    }
}
