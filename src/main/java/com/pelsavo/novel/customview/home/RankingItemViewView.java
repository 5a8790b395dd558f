/*
 * One ranking split into pages of PAGE_SIZE books, each page a RecyclerView shown through a
 * ViewPager, with a CommonTabLayout of icon tabs below as the page indicator. addData builds the
 * pages; refreshData later replaces the books inside the pages that already exist. adapters, pages
 * and the two icon lists run in parallel, so entry i of each belongs to page i, and
 * RankingTabProvider receives this view with that page index.
 */
package com.pelsavo.novel.customview.home;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.book.items.BookListAdapter;
import app.home.listeners.RankingPageChangeListener;
import app.home.listeners.RankingTabProvider;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.pelsavo.novel.R;
import com.pelsavo.novel.bean.book.BookItemBean;

import java.util.ArrayList;

/**
 * 一个榜单：每页 4 本书，左右翻页，底部圆点指示
 */
public class RankingItemViewView extends LinearLayout {
    public static final int PAGE_SIZE = 4;
    public ArrayList<BookListAdapter> adapters = new ArrayList<>();
    public ArrayList<View> pages = new ArrayList<>();
    /**
     * One entry per page, added together with the page; every page gets the same pair of icons.
     */
    public ArrayList<Integer> selectedIconRes = new ArrayList<>();
    public ArrayList<Integer> unselectedIconRes = new ArrayList<>();
    public ViewPager vp;
    public CommonTabLayout tabLayout;

    public RankingItemViewView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.home_ranking_item_layout, this);
        vp = findViewById(R.id.ranking_item_vp);
        tabLayout = findViewById(R.id.ranking_item_tab);
        vp.setAdapter(new PagesAdapter());
        vp.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                tabLayout.setCurrentTab(position);
            }
        });
    }

    /**
     * 首次拿到榜单：按页建列表，index 为榜单类型（点击上报用）
     */
    public void addData(ArrayList<BookItemBean> list, int gender, int index) {
        ArrayList<CustomTabEntity> tabs = new ArrayList<>();
        for (int from = 0; from < list.size(); from += PAGE_SIZE) {
            // Page numbers continue from the existing adapters, so a second addData call appends
            // pages after the current ones.
            int page = adapters.size();
            RecyclerView recyclerView = new RecyclerView(getContext());
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            // Example: 10 books give slices 0–4, 4–8 and 8–10, that is three pages of 4, 4 and 2
            // books; each slice is copied into its own list rather than handed over as a view of
            // the caller's list.
            BookListAdapter adapter = new BookListAdapter(getContext(),
                    new ArrayList<>(list.subList(from, Math.min(list.size(), from + PAGE_SIZE))), page, index);
            recyclerView.setAdapter(adapter);
            adapters.add(adapter);
            pages.add(recyclerView);
            selectedIconRes.add(R.mipmap.home_banner_select);
            unselectedIconRes.add(R.mipmap.home_banner_default);
            tabs.add(new RankingTabProvider(this, page));
        }
        vp.getAdapter().notifyDataSetChanged();
        // An empty list creates no pages and leaves the tab data and its select listener unset.
        if (tabs.size() > 0) {
            tabLayout.setTabData(tabs);
            tabLayout.setOnTabSelectListener(new RankingPageChangeListener(this));
        }
    }

    /**
     * 再次拿到榜单：按页替换已有列表的内容
     */
    public void refreshData(ArrayList<BookItemBean> list) {
        for (int page = 0; page < adapters.size(); page++) {
            // Only existing pages are refilled and the start is clamped to the list size: with 6
            // books and 3 pages, page 2 gets the empty slice 6–6, and books past the last page are
            // not shown.
            int from = Math.min(list.size(), page * PAGE_SIZE);
            adapters.get(page).refshData(new ArrayList<>(list.subList(from, Math.min(list.size(), from + PAGE_SIZE))));
        }
    }

    public class PagesAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return pages.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // The same stored view is added back whenever the pager asks for this position;
            // destroyItem removes it again, and isViewFromObject matches by identity.
            container.addView(pages.get(position));
            return pages.get(position);
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }
    }
}
