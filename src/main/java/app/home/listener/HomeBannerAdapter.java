/*
 * Binds the banner slot of the hot home list. Each bind stores the banner view on the fragment.
 * Only the bind that finds loadState equal to 1 loads banner data for the fragment's index.
 * Because loadState is set to 2 before that load, later rebinds of the same slot do not reload the
 * banner.
 */
package app.home.listener;

import android.content.Context;

import app.booklist.adapter.PlaceholderAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alibaba.android.vlayout.LayoutHelper;

import com.adnovel.jisu.R;
import com.pelsavo.novel.customview.home.HomeBannerView;
import com.pelsavo.novel.ui.home.fragment.HomeHotFragment;

/**
 * Banner适配器
 * 将HomeBannerView注入HomeHotFragment，并在刷新标记为1时加载banner数据
 */
public class HomeBannerAdapter extends PlaceholderAdapter {
    final HomeHotFragment fragment;

    public HomeBannerAdapter(HomeHotFragment fragment, Context context, LayoutHelper itemHelper, int i, int i2, int i3) {
        super(context, itemHelper, i, i2, i3);
        this.fragment = fragment;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder itemViewHolder, int i) {
        super.onBindViewHolder(itemViewHolder, i);
        // Stored on every bind, including recycled ones, so later code on the fragment always
        // reaches the banner view that is currently bound.
        this.fragment.bannerView = (HomeBannerView) itemViewHolder.getView(R.id.homebanner_view);
        if (this.fragment.loadState == 1) {
            this.fragment.loadState = 2;
            HomeHotFragment.getBannerView(this.fragment).setData(this.fragment.index);
        }
    }
}
