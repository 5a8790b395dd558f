/*
 * Binds the footer item of the hot list, which acts as a retry button. Each bind stores the footer
 * TextView on the fragment and sizes it from footerState. It then attaches a new
 * HomeHotRetryClickListener that requests the current page again.
 */
package app.home.listener;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.TextView;

import app.booklist.adapter.PlaceholderAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alibaba.android.vlayout.LayoutHelper;

import com.adnovel.jisu.R;
import com.pelsavo.novel.pagereader.utils.ScreenUtils;
import com.pelsavo.novel.ui.home.fragment.HomeHotFragment;

/**
 * 首页-热门加载失败重试适配器
 * 初始化footerTextView的布局参数和显示状态，注册点击listener
 */
public class HomeHotRetryAdapter extends PlaceholderAdapter {
    final HomeHotFragment fragment;

    public HomeHotRetryAdapter(HomeHotFragment fragment, Context context, LayoutHelper itemHelper, int i, int i2, int i3) {
        super(context, itemHelper, i, i2, i3);
        this.fragment = fragment;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder itemViewHolder, int i) {
        super.onBindViewHolder(itemViewHolder, i);
        this.fragment.footerTextView = (TextView) itemViewHolder.getView(R.id.load_agan_tv);
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT; the height is replaced just below.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-1, -2);
        // A footerState of 1 gives height 0, so the footer takes no space. Any other value gives
        // 40dp, which ScreenUtils converts to pixels.
        if (this.fragment.footerState == 1) {
            // footer状态为1时设高度为0，即隐藏
            layoutParams.height = 0;
        } else {
            layoutParams.height = ScreenUtils.dpToPx(40);
        }
        HomeHotFragment.getFooterTextView(this.fragment).setLayoutParams(layoutParams);
        HomeHotFragment.getFooterTextView(this.fragment).setOnClickListener(new HomeHotRetryClickListener(this));
    }
}
