/*
 * Binds the hot picks title row. Each bind tags the item with 5 and sets the title text to 热门精选.
 * HomeHotScrollListener uses this tag to report the first five recommended books while the class
 * type is 0.
 */
package app.home.listener;

import android.content.Context;
import android.widget.TextView;

import app.booklist.adapter.PlaceholderAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alibaba.android.vlayout.LayoutHelper;

import com.adnovel.jisu.R;
import com.pelsavo.novel.ui.home.fragment.HomeHotFragment;

/**
 * 热门标题适配器
 * 设置Tag=5(热门标题标识)，显示"热门精选"标题，隐藏home_more_title_tv
 */
public class HomeHotTitleAdapter extends PlaceholderAdapter {
    final HomeHotFragment fragment;

    public HomeHotTitleAdapter(HomeHotFragment fragment, Context context, LayoutHelper itemHelper, int i, int i2, int i3) {
        super(context, itemHelper, i, i2, i3);
        this.fragment = fragment;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder itemViewHolder, int i) {
        super.onBindViewHolder(itemViewHolder, i);
        // 设置Tag=5表示为热门精选标题，onScrolled中会识别此Tag上报曝光
        itemViewHolder.itemView.setTag(5);
        TextView textView = (TextView) itemViewHolder.getView(R.id.more_type_tv);
        // 8 is View.GONE, so the hidden view takes no layout space.
        itemViewHolder.getView(R.id.home_more_title_tv).setVisibility(8);
        textView.setText("热门精选");
    }
}
