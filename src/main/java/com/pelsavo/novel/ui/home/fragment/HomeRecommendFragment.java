/*
 * Fragment that shows one vertical list of recommended books for a channel, a list index and a
 * tab. The channel, index and tab come from arguments set by newInstance. Data is requested
 * through RecommendPrecenter and comes back through showBooks, onError2 and complete. Index 0
 * behaves differently: it first shows cached books, requests fresh ones in init, saves changed
 * results, and reports exposure only when a matching TabBean event arrives. Other indexes load in
 * lazyLoad and report exposure on every load. EventBus events can also trigger reloads, and the
 * subscription lasts from init to onDestroy.
 */
package com.pelsavo.novel.ui.home.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.mvp.CreatePresenter;
import app.booklist.adapter.RecommendAdapter;
import app.ui.fragment.BaseMvpFragment;
import app.events.TypeValueHolder;
import app.bean.tab.TabBean;
import app.home.listener.HomeRecommendSearchClickListener;
import app.core2.EventReporter;
import app.core2.SystemInfoStore;
import app.nav.NovelCache;
import app.popup.window.ListDividerDecoration;
import app.novel.home.view.HomeBookView;

import com.google.gson.Gson;
import com.pelsavo.novel.MainActivity;
import com.pelsavo.novel.R;
import com.pelsavo.novel.bean.book.BookItemBean;
import com.pelsavo.novel.customview.book.NetWorkErrorView;
import com.pelsavo.novel.precenter.home.RecommendPrecenter;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 首页推荐
 */

@CreatePresenter(RecommendPrecenter.class)
public class HomeRecommendFragment extends BaseMvpFragment<HomeBookView, RecommendPrecenter> implements HomeBookView {
	public RecyclerView recyclerView;
	
	public RecommendAdapter adapter;
	
	public NetWorkErrorView netWorkErrorView;
	
	/**
	 * Passed to the adapter in init and updated in place before each notifyDataSetChanged.
	 */
	public ArrayList<BookItemBean> bookItemBeans = new ArrayList<>();
	
	public String channel;
	
	public int index;
	
	public int tab = 0;
	
	/**
	 * The three argument keys must match the ones init reads back. A fragment created any other
	 * way has null arguments, and init would fail.
	 */
	public static HomeRecommendFragment newInstance(String channel, int index, int tab) {
		HomeRecommendFragment homeRecommendFragment = new HomeRecommendFragment();
		Bundle args = new Bundle();
		args.putString("channel", channel);
		args.putInt("index", index);
		args.putInt("tab", tab);
		homeRecommendFragment.setArguments(args);
		return homeRecommendFragment;
	}
	
	@Override
	public void onError2(String msg) {
		super.onError2(msg);
		// The error view appears only when nothing is on screen, so a failed refresh leaves cached
		// or earlier items visible.
		if (bookItemBeans.size() == 0) {
			netWorkErrorView.setVisibility(View.VISIBLE);
		}
	}
	
	@Override
	public void lazyLoad() {
		if (getPresenter() != null) {
			showLoading();
			// The index is sent as a string, so index 3 becomes "3".
			getPresenter().loadBookClassList(channel, "" + index);
		}
	}
	
	@Override
	public void complete() {
		super.complete();
		hideLoading();
	}
	
	@Override
	public void showBooks(ArrayList<BookItemBean> itemBeans) {
		// Replaces the whole list instead of appending, so each load shows exactly the latest
		// result.
		bookItemBeans.clear();
		bookItemBeans.addAll(itemBeans);
		adapter.notifyDataSetChanged();
		netWorkErrorView.setVisibility(View.GONE);
		if (index == 0) {
			// Serializes the new items and compares them with the string stored under
			// "homeclasslist" plus the tab, so tab 2 checks "homeclasslist2". The cache is written
			// only when they differ.
			if (!new Gson().toJson(itemBeans).equals(SystemInfoStore.getInstance().getStringValue("homeclasslist" + tab))) {
				NovelCache.saveHomeClassBooks(itemBeans, tab + "");
			}
		}
		
		if (index != 0) {
			// Index 0 skips this and reports exposure from the TabBean subscriber instead.
			EventReporter.startBookExposureEvent(5, EventReporter.joinBookIds(itemBeans), tab + "");
		}
	}
	
	@Override
	public void init() {
		channel = getArguments().getString("channel");
		index = getArguments().getInt("index");
		tab = getArguments().getInt("tab");
		// Registered after index and tab are read, because both subscribers compare against them.
		EventBus.getDefault().register(this);
		recyclerView = (RecyclerView) rootView.findViewById(R.id.home_recommend_recycleview);
		LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
		linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
		recyclerView.setLayoutManager(linearLayoutManager);
		
		MainActivity mac = (MainActivity) getActivity();
		ListDividerDecoration decoration = new ListDividerDecoration(getContext(), 0, MainActivity.height * 1, getResources().getColor(R.color.eeff12));
		recyclerView.addItemDecoration(decoration);
		adapter = new RecommendAdapter(getContext(), bookItemBeans, 2, 1);
		recyclerView.setAdapter(adapter);
		adapter.setClickedPosition(tab);
		
		
		// Only index 0 loads here. It shows cached books first, then requests fresh data. Other
		// indexes wait for lazyLoad.
		if (index == 0) {
			//首次加载缓存
			bookItemBeans.addAll(NovelCache.loadHomeClassBooks(tab + ""));
			adapter.notifyDataSetChanged();
			showLoading();
			getPresenter().loadBookClassList(channel, "" + index);
		}
		// netWorkErrorView must already be bound by HomeRecommendFragment_ViewBinding when this
		// runs.
		netWorkErrorView.setOnClickListener(new HomeRecommendSearchClickListener(this));
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		// Matches the register in init, so events stop reaching a destroyed fragment.
		EventBus.getDefault().unregister(this);
	}
	
	//推荐模块需要重新加载数据
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void refshData(TypeValueHolder typeValueHolder) {
		// Reloads without showLoading, so this refresh runs in the background.
		if (typeValueHolder != null && typeValueHolder.getType() == index) {//自己的事件才接收
			if (getPresenter() != null) {
				getPresenter().loadBookClassList(channel, "" + index);
			}
		}
	}
	
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void refshData(TabBean tabBean) {
		// Reports the items currently shown, not a new load, and only for the index-0 list on the
		// matching tab.
		if (tabBean != null && tabBean.getTab() == tab && index == 0) {
			EventReporter.startBookExposureEvent(5, EventReporter.joinBookIds(bookItemBeans), tab + "");
		}
	}
	
	@Override
	public int getLayoutId() {
		return R.layout.fragment_home_recommend_layout;
	}
	
}
