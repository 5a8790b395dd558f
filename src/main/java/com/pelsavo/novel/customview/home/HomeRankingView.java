/*
 * Home ranking section: a tab strip over five stacked RankingItemViewView lists, one per TITLES
 * entry, with only the selected list visible. setChannel stores the channel, may fill the first
 * list from cached JSON, then requests the current ranking. selectre switches lists and requests
 * data only for a list that has no pages yet. Each request goes to the URL at myIndex, and the
 * callback receives this view plus the channel and index as they were when the request was sent.
 */
package com.pelsavo.novel.customview.home;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import app.core2.SystemInfoStore;
import app.home.listeners.BookListTypeToken;
import app.home.listeners.RankingCallback;
import app.home.listeners.RankingTypeToken;

import com.google.gson.Gson;
import com.pelsavo.novel.R;
import com.pelsavo.novel.bean.book.BookItemBean;
import com.pelsavo.novel.customview.tab.MyTabLayout;
import com.pelsavo.novel.http.HttpCall;
import com.pelsavo.novel.http.HttpContents;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

/**
 * 首页排行：泡泡榜、黑马榜、推荐榜、热搜榜、完本榜，每个榜一页 RankingItemViewView
 */
public class HomeRankingView extends LinearLayout implements MyTabLayout.MyTabLayoutSelectLinster {
    public static final String[] TITLES = {"泡泡榜", "黑马榜", "推荐榜", "热搜榜", "完本榜"};
    /**
     * Lists are kept in TITLES order, so index i here, the tab index and the URL index in
     * refreshData all name the same ranking.
     */
    public ArrayList<View> itemViewViews = new ArrayList<>();
    /**
     * 当前显示的榜单
     */
    public int myIndex = 0;
    /**
     * 频道：0 精选，1 男生，2 女生
     */
    public int channel = 0;
    public View loadview;
    public MyTabLayout tabLayout;

    public HomeRankingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.home_ranking_layout, this);
        tabLayout = findViewById(R.id.ranking_tab_layout);
        loadview = findViewById(R.id.ranking_load_view);
        FrameLayout contentLay = findViewById(R.id.ranking_content_lay);
        for (int i = 0; i < TITLES.length; i++) {
            RankingItemViewView itemView = new RankingItemViewView(context);
            itemView.setVisibility(i == 0 ? VISIBLE : GONE);
            // Each list is inserted at child index 0 of the frame, but only one is VISIBLE at a
            // time, so stacking order does not change what is shown.
            contentLay.addView(itemView, 0);
            itemViewViews.add(itemView);
        }
        tabLayout.setTitle(Arrays.asList(TITLES));
        tabLayout.setLayoutSelectLinster(this);
    }

    /**
     * 首次显示：所属频道是用户频道时先显示缓存的第一个榜，再请求
     */
    public void setChannel(int channel) {
        this.channel = channel;
        String json = SystemInfoStore.getInstance().getStringValue("rankinglist" + channel);
        // The cache is shown only when the channel equals getAttribution2 and a non-empty string
        // is stored under "rankinglist" plus the channel; a fresh request follows either way.
        if (channel == SystemInfoStore.getInstance().getAttribution2() && !TextUtils.isEmpty(json)) {
            ArrayList<BookItemBean> list = new Gson().fromJson(json, new BookListTypeToken(this).getType());
            ((RankingItemViewView) itemViewViews.get(0)).addData(list, channel, 0);
        }
        refreshData();
    }

    public void refreshData() {
        // Order must match TITLES, because myIndex picks both the tab and this URL.
        String[] urls = {HttpContents.PAOPAO_BANG_URL, HttpContents.HEIMA_BANG_URL, HttpContents.TUIJIAN_BANG_URL,
                HttpContents.RESOU_BANG_URL, HttpContents.WANBEN_BANG_URL};
        loadview.setVisibility(VISIBLE);
        HashMap<String, String> map = new HashMap<>();
        map.put("tab", channel + "");
        HttpCall.create().get(map, urls[myIndex], new RankingTypeToken(this), new RankingCallback(this, channel, myIndex));
    }

    @Override
    public void selectre(int p) {
        // A negative position or the already-selected one is ignored, so tapping the current tab
        // again does not refetch.
        if (p < 0 || p == myIndex) return;
        myIndex = p;
        for (int i = 0; i < itemViewViews.size(); i++) {
            itemViewViews.get(i).setVisibility(i == p ? VISIBLE : GONE);
        }
        // A list with no adapters has never received data: the first switch to index 2 requests
        // the third URL, and later switches back only change visibility.
        if (((RankingItemViewView) itemViewViews.get(p)).adapters.size() == 0) {
            refreshData();
        }
    }
}
