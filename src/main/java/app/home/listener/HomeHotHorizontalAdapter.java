/*
 * Binds the horizontal book strip of the hot home list. Each bind tags the item with 3 and gives
 * its RecyclerView a horizontal LinearLayoutManager. On API 23 and above it also adds a scroll
 * exposure listener. It then builds and attaches a new BookAdapter over the fragment's hot book
 * list, refills that list from NovelCache's chase books, and notifies the adapter.
 */
package app.home.listener;

import android.content.Context;
import android.os.Build;

import androidx.annotation.RequiresApi;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.booklist.adapter.BookAdapter;
import app.booklist.adapter.PlaceholderAdapter;
import app.nav.NovelCache;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alibaba.android.vlayout.LayoutHelper;

import com.adnovel.jisu.R;
import com.pelsavo.novel.ui.home.fragment.HomeHotFragment;

/**
 * 首页-热门 图书列表适配器(水平RecyclerView + BookAdapter)
 * 绑定BookAdapter，从缓存加载图书列表，支持滚动曝光上报
 */
public class HomeHotHorizontalAdapter extends PlaceholderAdapter {
    /**
     * HomeHotItemExposureListener reads this field to reach the hot book list, pageLoadState and
     * index.
     */
    final HomeHotFragment fragment;

    public HomeHotHorizontalAdapter(HomeHotFragment fragment, Context context, LayoutHelper itemHelper, int i, int i2, int i3) {
        super(context, itemHelper, i, i2, i3);
        this.fragment = fragment;
    }

    @Override
    @RequiresApi(api = 23)
    public void onBindViewHolder(BaseViewHolder itemViewHolder, int i) {
        super.onBindViewHolder(itemViewHolder, i);
        // 设置Tag=3(书籍列表区域)
        itemViewHolder.itemView.setTag(3);
        RecyclerView recyclerView = (RecyclerView) itemViewHolder.getView(R.id.chese_vhlayout_lv);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this.mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(linearLayoutManager);

        // View.setOnScrollChangeListener exists only from API 23, so on older devices no exposure
        // is reported for this strip.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // SDK>=23时添加滚动曝光监听
            recyclerView.setOnScrollChangeListener(new HomeHotItemExposureListener(this, linearLayoutManager));
        }

        // A new BookAdapter is created and stored on the fragment on every bind, before the list
        // is refilled.
        HomeHotFragment.setBookAdapter(this.fragment,
                new BookAdapter(this.mContext, HomeHotFragment.getHotBooks(this.fragment)));
        recyclerView.setAdapter(HomeHotFragment.getBookAdapter(this.fragment));
        // Clearing and then calling addAll refills the list in place, so the object returned by
        // getHotBooks stays the same one the new adapter was given.
        HomeHotFragment.getHotBooks(this.fragment).clear();
        HomeHotFragment.getHotBooks(this.fragment).addAll(NovelCache.loadChaseBooks());
        if (HomeHotFragment.getBookAdapter(this.fragment) != null) {
            HomeHotFragment.getBookAdapter(this.fragment).notifyDataSetChanged();
        }
    }
}
