/*
 * Supplies one vlayout section of the hot page: a tab strip over a ViewPager with one
 * HomeRecommendFragment page per HomeClassTypeBean. setData fills the list, and the first bind
 * after a build request creates the pages, the tabs and the refresh button. Later binds leave the
 * pager alone while type stays 1. The holder listens for page changes, records the selected page
 * in the adapter and enlarges that tab's title. HotRefreshClickListener reads the recorded page
 * when the refresh text is tapped.
 */
package app.booklist.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.base.adapter.TitledFragmentPagerAdapter;

import com.adnovel.jisu.R;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.flyco.tablayout.SlidingTabLayout;
import com.pelsavo.novel.bean.home.HomeClassTypeBean;
import com.pelsavo.novel.ui.home.fragment.HomeHotFragment;
import com.pelsavo.novel.ui.home.fragment.HomeRecommendFragment;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;

/**
 * @Description: 分类
 */

public class ClassTypeAdapter extends DelegateAdapter.Adapter<ClassTypeAdapter.ClassTypeViewHolder> {
    public int itemCount = 0;
    public int viewType;
    public HomeHotFragment fragment;
    public LayoutHelper layoutHelper;
    public VirtualLayoutManager.LayoutParams layoutParams;
    public int type = 2;// 1 界面布局调整过  2  界面还需要调整
    public ArrayList<HomeClassTypeBean> list = new ArrayList<>();
    /**
     * Index of the selected pager page, written by the holder's onPageSelected and read through
     * getPage. It starts at 0, which matches the tab selected right after building.
     */
    public int page = 0;

    public ClassTypeAdapter(HomeHotFragment hotFragment, Context context, LayoutHelper layoutHelper, int count, int type) {
        // Only this constructor stores fragment and the view type; the other leaves them null and
        // 0. Binding reads fragment, so the pager can only be built for adapters made here.
        this(context, layoutHelper, count, new VirtualLayoutManager.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, 300));
        fragment = hotFragment;
        viewType = type;
    }


    public ClassTypeAdapter(Context context, LayoutHelper layoutHelper, int count, @NonNull VirtualLayoutManager.LayoutParams layoutParams) {
        this.mContext = context;
        this.layoutHelper = layoutHelper;
        this.itemCount = count;
        this.layoutParams = layoutParams;
    }

    /**
     * 计数
     */
    @Override
    public int getItemCount() {
        return itemCount;
    }

    /**
     * 指定不同的viewtype为不同的holder
     */
    @Override
    public int getItemViewType(int position) {
        return viewType;
    }

    public Context mContext;

    /**
     * 创建View并且与ViewHolder绑定
     */
    @Override
    public ClassTypeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Only the adapter's own view type yields a holder; any other type returns null.
        if (this.viewType == viewType) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.hoem_classtype_vlayout, null);
            return new ClassTypeViewHolder(view);
        }
        return null;
    }

    /**
     * 获取辅助LayoutHelper
     */
    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    /**
     * 设置数据
     */
    public void setData(ArrayList<HomeClassTypeBean> mlist) {
        // A build is requested only when the list was empty before the call. For example, a first
        // call with five items sets type 2 and the next bind builds five pages, while a later call
        // keeps type 1 and only swaps the list contents.
        if (this.list.size() == 0) { // 需要初始化界面 只有第一次界面需要初始化
            this.type = 2;
        }
        this.list.clear();
        this.list.addAll(mlist);
        notifyDataSetChanged();
    }

    /**
     * 绑定数据
     */
    @Override
    public void onBindViewHolder(ClassTypeViewHolder holder, int position) {
        holder.itemView.setTag(4); // 记录页面所在类型
        // The build runs once per request because type flips to 1 before the pages are created. An
        // empty list leaves type at 2, so a later non-empty setData still triggers the build.
        if (type == 2) {
            if (list.size() > 0) {
                type = 1;
                ArrayList<String> titles = new ArrayList<>();
                for (int i = 0; i < list.size(); i++) {
                    holder.fragments.add(HomeRecommendFragment.newInstance(list.get(i).getId(), i, fragment.index));
                    titles.add(list.get(i).getName());
                }
                // The host fragment's child FragmentManager manages the pages, so they live inside
                // that fragment.
                PagerAdapter fragmentPagerAdapter = new TitledFragmentPagerAdapter(fragment.getChildFragmentManager(), holder.fragments, titles);
                holder.viewPager.setAdapter(fragmentPagerAdapter);
                // The tab strip reads its tabs from the pager's adapter, so the adapter must be
                // set first. selectTab then needs those tabs to exist.
                holder.tabLayout.setViewPager(holder.viewPager);
                ClassTypeViewHolder.selectTab(holder, 0);
                // Setting the limit to the page count keeps every page alive once created instead
                // of destroying off-screen ones.
                holder.viewPager.setOffscreenPageLimit(holder.fragments.size());
                holder.changeTv = holder.itemView.findViewById(R.id.classtype_home_change_tv);
                holder.changeTv.setOnClickListener(new HotRefreshClickListener(ClassTypeAdapter.this));
                ClassTypeViewHolder.getLoadIv(holder).setVisibility(View.GONE);
                fragmentPagerAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onBindViewHolderWithOffset(@NonNull ClassTypeViewHolder holder, int position, int offsetTotal) {
    }

    public class ClassTypeViewHolder extends BaseViewHolder implements ViewPager.OnPageChangeListener {
        public ViewPager viewPager;
        public SlidingTabLayout tabLayout;
        public TextView changeTv;//换一换
        public ArrayList<Fragment> fragments = new ArrayList<>();
        public ImageView loadIv;

        public ClassTypeViewHolder(View itemView) {
            super(itemView);
            loadIv = itemView.findViewById(R.id.home_classload_iv);
            viewPager = itemView.findViewById(R.id.classtype_home_vp);
            tabLayout = itemView.findViewById(R.id.classtype_home_tl);
            changeTv = itemView.findViewById(R.id.classtype_home_change_tv);
            viewPager.addOnPageChangeListener(this);
        }

        public static ImageView getLoadIv(ClassTypeViewHolder holder) {
            return holder.loadIv;
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void finalize() throws Throwable {
            super.finalize();
        }

        @Override
        public void onPageSelected(int position) {
            ClassTypeAdapter.setPage(ClassTypeAdapter.this, position);
            updateTabTextSize(position);
        }

        /**
         * Resets every tab to 16 and then sets the selected one to 20, in TextView's default unit
         * of scaled pixels. With four pages and page 2 selected, tabs 0, 1 and 3 end at 16. The
         * loop count comes from fragments, which matches the number of tabs built in bind.
         */
        public final void updateTabTextSize(int position) {
            for (int i = 0; i < fragments.size(); i++) {
                tabLayout.getTitleView(i).setTextSize(16);
            }
            tabLayout.getTitleView(position).setTextSize(20);
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }

        public static void selectTab(ClassTypeViewHolder holder, int position) {
            holder.updateTabTextSize(position);
        }
    }

    public static int setPage(ClassTypeAdapter adapter, int page) {
        adapter.page = page;
        return page;
    }

    public static int getPage(ClassTypeAdapter adapter) {
        return adapter.page;
    }

}
