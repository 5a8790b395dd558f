/*
 * Binds the "more" title row. Each bind tags the item with 2 and hides home_more_title_tv.
 * HomeHotScrollListener posts a TabBean the first time this row is the first visible item.
 */
package app.home.listener;

import android.content.Context;

import app.booklist.adapter.PlaceholderAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alibaba.android.vlayout.LayoutHelper;

import com.adnovel.jisu.R;
import com.pelsavo.novel.ui.home.fragment.HomeHotFragment;

/**
 * 更多标题适配器
 * 设置Tag=2，隐藏标题文本
 */
public class HomeMoreTitleAdapter extends PlaceholderAdapter {
    final HomeHotFragment fragment;

    public HomeMoreTitleAdapter(HomeHotFragment fragment, Context context, LayoutHelper itemHelper, int i, int i2, int i3) {
        super(context, itemHelper, i, i2, i3);
        this.fragment = fragment;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder itemViewHolder, int i) {
        super.onBindViewHolder(itemViewHolder, i);
        // 设置Tag=2，滚动监听据此识别该区域
        itemViewHolder.itemView.setTag(2);
        // 8 is View.GONE, so the title text takes no space.
        itemViewHolder.getView(R.id.home_more_title_tv).setVisibility(8);
    }
}
