/*
 * Shows one home tab as a single vertical list made of stacked section adapters (channel select,
 * banner, chase row, ranking, class types, recommendation list, retry footer) inside a
 * pull-to-refresh layout. initView wires the layout manager, the shared view pool and the refresh
 * listeners. Only the tab whose index equals the stored attribution tab builds its sections and
 * schedules loading right away; other tabs schedule loading from lazyLoad or from a ranking event.
 * Presenter callbacks fill the shared book lists and notify the matching section adapter, and
 * complete ends the refresh state. Static accessors at the end expose fields and methods by
 * fragment instance.
 */
package com.pelsavo.novel.ui.home.fragment;

import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import app.booklist.adapter.BookAdapter;
import app.booklist.adapter.BookListAdapter;
import app.booklist.adapter.ClassTypeAdapter;
import app.booklist.adapter.RankingAdapter;
import app.bean.tab.EmptyBeanA;
import app.core2.EventReporter;
import app.core2.SystemInfoStore;
import app.core2.UserSession;
import app.events.RankingDoneEvent;
import app.home.listener.ChannelCallListener;
import app.home.listener.HomeBannerAdapter;
import app.home.listener.HomeChannelAdapter;
import app.home.listener.HomeHotDelayedRefreshTask;
import app.home.listener.HomeHotHorizontalAdapter;
import app.home.listener.HomeHotLoadMoreListener;
import app.home.listener.HomeHotPageSyncTask;
import app.home.listener.HomeHotRefreshListener;
import app.home.listener.HomeHotRetryAdapter;
import app.home.listener.HomeHotScrollListener;
import app.home.listener.HomeHotTitleAdapter;
import app.home.listener.HomeMoreTitleAdapter;
import app.mvp.CreatePresenter;
import app.nav.NovelCache;
import app.novel.home.view.HomeClassView;
import app.timing.DelayedTaskRunner;
import app.ui.fragment.BaseMvpFragment;
import ad.download.DebugLog;

import butterknife.BindView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.google.gson.Gson;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.pelsavo.novel.MainActivity;
import com.pelsavo.novel.R;
import com.pelsavo.novel.bean.book.BookItemBean;
import com.pelsavo.novel.bean.home.HomeClassTypeBean;
import com.pelsavo.novel.customview.dialog.ButtomDialogView;
import com.pelsavo.novel.customview.home.HomeBannerView;
import com.pelsavo.novel.customview.home.HomeChannelView;
import com.pelsavo.novel.customview.vp.MyDefaultItemAnimator;
import com.pelsavo.novel.pagereader.utils.ScreenUtils;
import com.pelsavo.novel.precenter.home.HomeHotPrecenter;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 首页-热门
 */
@CreatePresenter(HomeHotPrecenter.class)
public class HomeHotFragment extends BaseMvpFragment<HomeClassView, HomeHotPrecenter> implements HomeClassView {
	/**
	 * Renders every section adapter in `adapters` in list order, so the order used in
	 * buildAdapters is the order on screen.
	 */
	public DelegateAdapter delegateAdapter;
	public List<DelegateAdapter.Adapter> adapters;
	/**
	 * View-type ids handed to the section adapters; they run 0 and 2 to 10, each one distinct.
	 */
	public int channelSelectType = 0;//渠道使用
	public int moreTitleType = 2;
	public int chaseType = 3;
	public int sectionType = 4;
	public int secondTitleType = 5;
	public int recommendListType = 6;
	public int classTypeViewType = 7;
	public int featureType = 8;
	public int bannerType = 9;
	public int loadTitleType = 10;
	/**
	 * Tab position read from the arguments; it is compared with homeTabIndex and passed to every
	 * presenter load.
	 */
	public int index = 0;
	public BookAdapter bookAdapter;
	public ArrayList<BookItemBean> hotBooks = new ArrayList<>();
	public ArrayList<BookItemBean> recommendBooks = new ArrayList<>();
	public BookListAdapter recommendAdapter;
	/**
	 * Runs the page-sync and delayed-refresh tasks queued by loadDelayed.
	 */
	public DelayedTaskRunner delayedLoad = new DelayedTaskRunner();
	public String channelName;
	public ClassTypeAdapter classTypeAdapter;
	public RankingAdapter featureAdapter;
	public HomeBannerView bannerView;
	@BindView(R.id.home_hot_recycler)
	public RecyclerView recyclerView;

	@BindView(R.id.home_hot_refreshLayout)
	public SmartRefreshLayout refreshLayout;
	@BindView(R.id.homehead_view)
	public ClassicsHeader classicsHeader;
	/**
	 * The footer's height shows or hides the end-of-list text: 40 dp in showHomeEmpty and 0 in
	 * showHotBooks.
	 */
	public TextView footerTextView;
	public LinearLayout bottomLayout;
	/**
	 * Stored attribution tab, read from SystemInfoStore in initView; the tab with this index loads
	 * first.
	 */
	public int homeTabIndex = 0;
	/**
	 * Becomes 2 once addChannelSelectItem adds the channel-select section; onResume checks it.
	 */
	public int channelSelectState = 1;
	public int loadState = 1;
	public int footerState = 1;
	public int pageLoadState = 1;
	/**
	 * Page for loadJingxuan; on page 1, showHotBooks replaces recommendBooks and complete scrolls
	 * back to the top.
	 */
	public int page = 1;
	public int typetag2 = 0;

	public ButtomDialogView buttomDialogView;
	public HomeChannelView channelView;


	@Override
	public int getLayoutId() {
		return R.layout.fragment_home_hot_layout;
	}

	@Override
	public void complete() {
		super.complete();
		if (page == 1 && recyclerView != null) {
			recyclerView.scrollToPosition(0);
		}
		if(refreshLayout!=null){
			refreshLayout.finishRefresh();
			refreshLayout.finishLoadMore();
		}
		dismissProgressDialog();
	}

	@Override
	public void init() {
		initView();
	}

	@Override
	public void showHomeLoading() {
		// Collapses bottomLayout to a height of 1 px.
		LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, 1);
		bottomLayout.setLayoutParams(params1);
	}

	@Override
	public void onError2(String msgCode) {
		// Only the loading indicator is hidden; list content already shown stays.
		hideLoading();
	}

	@Override
	public void showHomeEmpty() {
		// footerState 2 marks the empty-footer state; showHotBooks sets it back to 1.
		footerState = 2;
		if (footerTextView != null) {
			FrameLayout.LayoutParams params1 = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
			params1.height = ScreenUtils.dpToPx(40);
			footerTextView.setLayoutParams(params1);
		}
	}

	/**
	 * 初始化
	 */
	public final void initView() {
		// Paired with unregister in onDestroyView.
		EventBus.getDefault().register(this);
		// Reads the arguments put by newInstance.
		index = getArguments().getInt("index");
		channelName = getArguments().getString("channel");
		adapters = new LinkedList<>();
		VirtualLayoutManager layoutManager = new VirtualLayoutManager(getContext());
		recyclerView.setLayoutManager(layoutManager);
		RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
		recyclerView.setRecycledViewPool(viewPool);
		// Keeps up to 100 recycled views for view type 8, the value of featureType.
		viewPool.setMaxRecycledViews(8, 100);
		// The true flag makes DelegateAdapter keep each section adapter's own view types, which is
		// why the type fields are kept distinct.
		delegateAdapter = new DelegateAdapter(layoutManager, true);
		recyclerView.setAdapter(delegateAdapter);
		recyclerView.setItemAnimator(new MyDefaultItemAnimator());
		classicsHeader.setProgressResource(R.mipmap.home_refresh);
		refreshLayout.setOnRefreshListener(new HomeHotRefreshListener(this));
		refreshLayout.setOnLoadMoreListener(new HomeHotLoadMoreListener(this));
		homeTabIndex = SystemInfoStore.getInstance().getAttribution2();
		// Only the stored tab builds its sections and loads at start.
		if (index == homeTabIndex) {
			buildAdapters();
			loadDelayed();
		}
		// With the stored tab at 0, tab 0 has already loaded here, so loadedState 2 stops the
		// ranking event from starting a second load.
		if (homeTabIndex == 0) {
			loadedState = 2;
		}
		addScrollListener(layoutManager);
	}


	/**
	 * Queues a page-sync task behind a delay of 1 and a refresh task behind a delay of 10, both
	 * bound to this fragment, then starts the runner.
	 */
	public final void loadDelayed() {
		delayedLoad.delay(1L);
		delayedLoad.run(new HomeHotPageSyncTask(this));
		delayedLoad.delay(10L);
		delayedLoad.run(new HomeHotDelayedRefreshTask(this));
		delayedLoad.start();
	}

	/**
	 * 0 means no load yet; 1 means a load was started by the ranking event or data arrived in
	 * showRecommendBooks; 2 means tab 0 must not be loaded by the ranking event.
	 */
	public int loadedState = 0;

	@Override
	public void lazyLoad() {
		if (index != homeTabIndex) {
			showLoading();
			loadDelayed();
		}
		if (index == 0 && homeTabIndex != 0) {
			loadedState = 2;
		}
	}

	public final void buildAdapters() {
		LinearLayoutHelper sl0 = new LinearLayoutHelper();
		HomeBannerAdapter bannerAdapter = new HomeBannerAdapter(this, getContext(), sl0, R.layout.home_banner, 1, bannerType);

		LinearLayoutHelper sl1 = new LinearLayoutHelper();
		HomeMoreTitleAdapter moreTitleAdapter = new HomeMoreTitleAdapter(this, getContext(), sl1, R.layout.home_vlayout_more_title, 1, moreTitleType);

		LinearLayoutHelper sl2 = new LinearLayoutHelper();
		HomeHotHorizontalAdapter horizontalAdapter = new HomeHotHorizontalAdapter(this, getContext(), sl2, R.layout.home_chase_vlayout, 1, chaseType);
		LinearLayoutHelper sl3 = new LinearLayoutHelper();
		featureAdapter = new RankingAdapter(this, getContext(), sl3, 1, featureType);

		LinearLayoutHelper sl31 = new LinearLayoutHelper();
		classTypeAdapter = new ClassTypeAdapter(this, getContext(), sl31, 1, classTypeViewType);

		LinearLayoutHelper sl5 = new LinearLayoutHelper();
		HomeHotTitleAdapter titleAdapter = new HomeHotTitleAdapter(this, getContext(), sl5, R.layout.home_vlayout_more_title, 1, secondTitleType);

		LinearLayoutHelper sl6 = new LinearLayoutHelper();
		sl6.setBgColor(getResources().getColor(R.color.eeff12));
		MainActivity mainActivity = (MainActivity) getActivity();
		// The left and right margin is 15 times MainActivity.height; with a height of 3, that is
		// 45 px on each side.
		int leftRightMargin = 15 * MainActivity.height;
		sl6.setMargin(leftRightMargin, 0, leftRightMargin, 0);
		sl6.setDividerHeight(2);
		recommendAdapter = new BookListAdapter(getContext(), sl6, recommendBooks, R.layout.home_recommend_list_item_layout, recommendListType);
		recommendAdapter.setDisplayMode(index);


		// Any channel-select section is added before the banner, so it appears first in the list.
		addChannelSelectItem();

		HomeHotRetryAdapter retryAdapter = new HomeHotRetryAdapter(this, getContext(), new LinearLayoutHelper(), R.layout.loadtitle_titletv_layout, 1, loadTitleType);

		adapters.add(bannerAdapter);


		// When isGuessUp is true, the more-title and chase rows come before the ranking section;
		// otherwise the ranking section leads.
		if (SystemInfoStore.getInstance().isGuessUp()) {
			adapters.add(moreTitleAdapter);
			adapters.add(horizontalAdapter);
			adapters.add(featureAdapter);
		} else {
			adapters.add(featureAdapter);
			adapters.add(moreTitleAdapter);
			adapters.add(horizontalAdapter);
		}


		adapters.add(classTypeAdapter);

		adapters.add(titleAdapter);
		adapters.add(recommendAdapter);
		adapters.add(retryAdapter);
		// Hands the whole ordered list to DelegateAdapter at once.
		delegateAdapter.setAdapters(adapters);
	}


	/**
	 * Applies only to tab 0, when the stored tab is also 0 and the favor switch is 1. A per-user
	 * counter stored under uid + "pianhao" limits the section to the first build: a count of 0
	 * adds it and stores 1, and later builds read 1 and skip it.
	 */
	public final void addChannelSelectItem() {
		if (index == 0 && SystemInfoStore.getInstance().getAttribution2() == 0 && SystemInfoStore.getInstance().getFavor_sw() == 1) {
			if (SystemInfoStore.getInstance().getIntValue(UserSession.getInstance().getUid() + "pianhao") < 1) {
				channelSelectState = 2;
				int num = SystemInfoStore.getInstance().getIntValue(UserSession.getInstance().getUid() + "pianhao") + 1;
				SystemInfoStore.getInstance().putInt(UserSession.getInstance().getUid() + "pianhao", num);
				LinearLayoutHelper sl1 = new LinearLayoutHelper();
				HomeChannelAdapter channelAdapter = new HomeChannelAdapter(this, getContext(), sl1, R.layout.home_channel_select_layout, 1, channelSelectType);
				adapters.add(channelAdapter);
			}
		}
	}


	/**
	 * Set through setTypeFlag.
	 */
	public int homeClassType = 0;

	/**
	 * Issues three presenter loads for this tab, with loadJingxuan using the current page. Nothing
	 * is loaded while there is no presenter.
	 */
	public final void reportChannelData() {
		if (getPresenter() != null) {
			getPresenter().loadHotByTab(index);
			getPresenter().loadJingxuan(index, page);
			getPresenter().loadBookClassType(index + "");
		}
	}

	/**
	 * Puts index and channel into the arguments that initView reads back.
	 */
	public static HomeHotFragment newInstance(int index, String channelName) {
		//设置数据的存放
		HomeHotFragment fragment = new HomeHotFragment();
		Bundle args = new Bundle();
		args.putInt("index", index);
		args.putString("channel", channelName);
		fragment.setArguments(args);
		return fragment;
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void mainEvent(EmptyBeanA emptyBeanA) {
		if (emptyBeanA != null) {
			if (bookAdapter != null) {
				getPresenter().loadHotByTab(index);
			}
		}
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void mainEvent(RankingDoneEvent rd) {
		if (rd != null) {
			if (rd.getIndex() == 2 && index == 0) {
				if (loadedState == 0) {
					loadedState = 1;
					showLoading();
					loadDelayed();
				}
			} else if (rd.getIndex() == 3) {//滑动到顶部
				recyclerView.scrollToPosition(0);
			} else {
				hideLoading();
			}
		}
	}

	@Override
	public void showRecommendBooks(ArrayList<BookItemBean> list) {
		if (list != null) {
			// The list is compared as JSON with the cached "zhuicailist" string, and hotBooks is
			// cached, replaced and redrawn only when the two differ.
			String zhuicai = new Gson().toJson(list);
			String localzhuicai = SystemInfoStore.getInstance().getStringValue("zhuicailist");
			if (!zhuicai.equals(localzhuicai)) {
				NovelCache.saveChaseBooks(list);
				hotBooks.clear();
				hotBooks.addAll(list);
				if (bookAdapter != null) {
					bookAdapter.notifyDataSetChanged();
				}
			}
			// These states are updated even when the list matched the cache.
			pageLoadState = 1;
			loadedState = 1;


			// For lists longer than 5, an exposure event is sent for the first four books, since
			// subList(0, 4) covers positions 0 to 3. A list of 6 reports four ids; a list of
			// exactly 5 reports none.
			if (list != null && list.size() > 5) {
				List<BookItemBean> beanList = list.subList(0, 4);
				String bookids = EventReporter.joinBookIds(beanList);
				EventReporter.startBookExposureEvent(2, bookids, index + "");
			}

		}
	}

	@Override
	public void showHotBooks(ArrayList<BookItemBean> books) {
		if (page == 1) {
			recommendBooks.clear();
		}
		// New rows arrived, so the empty footer is collapsed to a height of 0.
		footerState = 1;
		if (footerTextView != null) {
			FrameLayout.LayoutParams params1 = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
			params1.height = 0;
			footerTextView.setLayoutParams(params1);
		}
		// The size is taken before the append so the inserted range starts at the old end. For
		// example, 20 rows plus 10 new rows on page 2 gives notifyItemRangeInserted(20, 10).
		int currentSize = recommendBooks.size();
		recommendBooks.addAll(books);
		// Page 1 replaces the whole list; later pages report only the appended rows as inserted.
		if (page == 1) {
			recommendAdapter.notifyDataSetChanged();
		} else {
			recommendAdapter.notifyItemRangeInserted(currentSize, books.size());
		}
	}


	@Override
	public void showClassTypes(ArrayList<HomeClassTypeBean> data) {
		// The two log lines time the JSON comparison and cache write.
		long st = System.currentTimeMillis();
		DebugLog.error("=======ttttttt=" + st);
		String homeclassStr = new Gson().toJson(data);
		// The cache key is per tab ("homeclasstype" + index), so each tab keeps its own class
		// types.
		String localclassStr = SystemInfoStore.getInstance().getStringValue("homeclasstype" + index);
		if (!homeclassStr.equals(localclassStr)) {
			NovelCache.saveHomeClassTypes(data, index + "");
		}
		DebugLog.error("=======ttttttt=" + (System.currentTimeMillis() - st));


		// The adapter gets the data whether or not the cache changed.
		if (classTypeAdapter != null) {
			classTypeAdapter.setData(data);
		}
	}


	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Matches the register call in initView.
		EventBus.getDefault().unregister(this);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		hideLoading();
	}

	@Override
	public void onResume() {
		super.onResume();
		// Banner paging restarts here and stops in onPause.
		if (bannerView != null) {
			bannerView.startPage();
		}
		// When the channel-select section was added, bottomLayout collapses to 1 px for logged-in
		// users whose attribution is not 0.
		if (channelSelectState == 2) {
			if (UserSession.getInstance().isLogin() && UserSession.getUserInfo().getAttribution() != 0&&bottomLayout!=null) {
				LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, 1);
				bottomLayout.setLayoutParams(params1);
			}
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		if (bannerView != null) {
			bannerView.stopPage();
		}
	}


	/**
	 * 显示频道dialog
	 *
	 * @param selectPosition 点击分类的位置
	 */
	public final void showChannelDialog(int selectPosition) {
		if (channelView == null) {
			channelView = new HomeChannelView(getContext());
			buttomDialogView = new ButtomDialogView(getContext(), channelView);
			channelView.setHomeChannelCall(new ChannelCallListener(this));
		}
		buttomDialogView.show();
		channelView.setButtomDialogView(buttomDialogView);
		channelView.setClickChannel(selectPosition);
	}

	public final void addScrollListener(VirtualLayoutManager manger) {
		recyclerView.addOnScrollListener(new HomeHotScrollListener(this,manger));
	}

	/**
	 * Static accessors that read or set this fragment's fields and call its methods through a
	 * given instance.
	 */
	public static ArrayList<BookItemBean> getHotBooks(HomeHotFragment f) { return f.hotBooks; }
	public static BookAdapter getBookAdapter(HomeHotFragment f) { return f.bookAdapter; }
	public static void setBookAdapter(HomeHotFragment f, BookAdapter v) { f.bookAdapter = v; }
	public static HomeBannerView getBannerView(HomeHotFragment f) { return f.bannerView; }
	public static void setTypetag2(HomeHotFragment f, int v) { f.typetag2 = v; }
	public static void setTypeFlag(HomeHotFragment f, int v) { f.homeClassType = v; }
	public static ArrayList<BookItemBean> getRecommendBooks(HomeHotFragment f) { return f.recommendBooks; }
	public static int getPage(HomeHotFragment f) { return f.page; }
	public static void callShowChannelDialog(HomeHotFragment f, int position) { f.showChannelDialog(position); }
	public static void setPageLoadState(HomeHotFragment f, int v) { f.pageLoadState = v; }
	public static void reportChannelState(HomeHotFragment f) { f.reportChannelData(); }
	public static TextView getFooterTextView(HomeHotFragment f) { return f.footerTextView; }
	public static RankingAdapter getFeatureAdapter(HomeHotFragment f) { return f.featureAdapter; }
}
