/*
 * Implements the channel view callback by collapsing the fragment's bottomLayout to full width and
 * one pixel high; the width passed in is not used.
 */
package app.home.listener;

import android.widget.LinearLayout;

import com.pelsavo.novel.customview.home.HomeChannelView;
import com.pelsavo.novel.ui.home.fragment.HomeHotFragment;

/**
 * 频道回调
 * HomeChannelView.HomeChannelCall: 将频道布局高度设为1
 */
public class ChannelCallListener implements HomeChannelView.HomeChannelCall {
    private final HomeHotFragment fragment;

    public ChannelCallListener(HomeHotFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void call(int layWidth) {
        LinearLayout.LayoutParams params =
                new LinearLayout.LayoutParams(-1, 1);
        // bottomLayout is assigned when HomeChannelAdapter binds its item, so this callback acts
        // on the layout from the latest bind.
        fragment.bottomLayout.setLayoutParams(params);
    }
}
