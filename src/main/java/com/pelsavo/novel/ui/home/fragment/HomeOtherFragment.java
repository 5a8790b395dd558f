/*
 * Shows a paged book list for a non-hot home tab, with a class-type filter bar above it. lazyLoad
 * resets to page 1 and asks the presenter for data with sort=hot plus the tab, tag and page from
 * buildParams. showCommonData fills bookItemBeans, sets the filter options on first-stage loads,
 * and appends a no-more-data marker row when a later page comes back empty. Refresh, load-more,
 * scroll and filter callbacks are separate classes bound to this fragment; static setters let
 * outside code change page, dataLoadState and noMoreData and rebuild the params.
 */
package com.pelsavo.novel.ui.home.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import app.booklist.adapter.RecommendAdapter;
import app.home.listener.HomeOtherClassTypeCallback;
import app.home.listener.HomeOtherFilterClickListener;
import app.home.listener.HomeOtherLoadMoreListener;
import app.home.listener.HomeOtherRefreshListener;
import app.home.listener.HomeOtherScrollListener;
import app.mvp.CreatePresenter;
import app.novel.home.view.CommonDataView;
import app.popup.window.ListDividerDecoration;
import app.ui.fragment.BaseMvpFragment;

import butterknife.BindView;

import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.pelsavo.novel.MainActivity;
import com.pelsavo.novel.R;
import com.pelsavo.novel.bean.base.ComOutData;
import com.pelsavo.novel.bean.book.BookItemBean;
import com.pelsavo.novel.customview.book.EmptyView;
import com.pelsavo.novel.customview.home.ClassTypeSelectView;
import com.pelsavo.novel.customview.vp.MyDefaultItemAnimator;
import com.pelsavo.novel.precenter.home.HomeOtherPrecenter;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * 首页-其他
 */
@CreatePresenter(HomeOtherPrecenter.class)
public class HomeOtherFragment extends BaseMvpFragment<CommonDataView, HomeOtherPrecenter> implements CommonDataView {
    public RecommendAdapter bookAdapter;

    /**
     * The same list is handed to RecommendAdapter, so changing it and then notifying updates the
     * rows.
     */
    public ArrayList<BookItemBean> bookItemBeans = new ArrayList<>();
    public int index;
    public String tag;
    @BindView(R.id.home_other_lv)
    public RecyclerView recyclerView;

    @BindView(R.id.home_other_refreshLayout)
    public SmartRefreshLayout refreshLayout;
    @BindView(R.id.home_other_classtype_view)
    public ClassTypeSelectView classTypeSelectView;

    @BindView(R.id.homehead_view)
    public ClassicsHeader classicsHeader;
    public EmptyView myemptyView;
    public int page = 1;
    /**
     * At 1, showCommonData also sets the filter options from the response.
     */
    public int dataLoadState = 1;
    /**
     * Set once the marker row has been added, so an empty page never adds a second marker.
     */
    public boolean noMoreData = false;


    /**
     * The map most recently built by buildParams.
     */
    public HashMap<String, Object> params;

    @Override
    public void onError2(String msgCode) {
        super.onError2(msgCode);
        // The error view appears only when nothing is listed; rows already shown stay.
        if (bookItemBeans.size() == 0) {
            showNetWorkErrorView();
            netWorkErrorView.setOnClickListener(new HomeOtherFilterClickListener(this));
        }
    }

    @Override
    public void lazyLoad() {
        super.lazyLoad();
        if (getPresenter() != null) {
            showLoading();
            page = 1;
            dataLoadState = 1;
            // The local map goes through buildParams, which adds tab, tag and page and also stores
            // it in the params field.
            HashMap<String, Object> params = new HashMap<>();
            params.put("sort", "hot");
            getPresenter().loadClassTags(buildParams(params), "home_tag");
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home_other_layout;
    }

    @Override
    public void complete() {
        super.complete();
        hideLoading();
        if (refreshLayout != null) {
            refreshLayout.finishLoadMore();
            refreshLayout.finishRefresh();
        }
    }


    @Override
    public void init() {
        initView();
    }


    /**
     * 初始化
     */
    public final void initView() {
        index = getArguments().getInt("index");
        tag = getArguments().getString("tag");
        // Looks up the recycler and filter bar from rootView by the same ids the bindings use.
        recyclerView = (RecyclerView) rootView.findViewById(R.id.home_other_lv);
        classTypeSelectView = (ClassTypeSelectView) rootView.findViewById(R.id.home_other_classtype_view);
        handler = new ActivityHandler(getActivity());
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        //VERTICAL 表示垂直方向滚动
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        classicsHeader.setProgressResource(R.mipmap.home_refresh);
        MainActivity mainActivity = (MainActivity) getActivity();
        // Divider thickness is 1 times MainActivity.height.
        ListDividerDecoration listDividerDecoration = new ListDividerDecoration(getContext(), LinearLayoutManager.HORIZONTAL, 1 * MainActivity.height, getResources().getColor(R.color.eeff12));
        recyclerView.addItemDecoration(listDividerDecoration);
        bookAdapter = new RecommendAdapter(getContext(), bookItemBeans, 1, 2);
        recyclerView.setItemAnimator(new MyDefaultItemAnimator());
        recyclerView.setAdapter(bookAdapter);
        refreshLayout = (SmartRefreshLayout) rootView.findViewById(R.id.home_other_refreshLayout);
        ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        // Load-more starts only when the user pulls past the footer, not automatically at the
        // bottom.
        refreshLayout.setEnableAutoLoadMore(false);
        refreshLayout.setOnRefreshListener(new HomeOtherRefreshListener(this));
        refreshLayout.setOnLoadMoreListener(new HomeOtherLoadMoreListener(this));
        recyclerView.setOnScrollListener(new HomeOtherScrollListener(this));
        classTypeSelectView.setClasstypeSelectCallback(new HomeOtherClassTypeCallback(this));
        // Stays hidden until showCommonData makes it visible with the first data.
        classTypeSelectView.setVisibility(View.GONE);
    }

    public static HomeOtherFragment newInstance(int index, String tag) {
        //设置数据的存放
        HomeOtherFragment fragment = new HomeOtherFragment();
        Bundle args = new Bundle();
        args.putInt("index", index);
        args.putString("tag", tag);
        args.putString("tag", tag);
        fragment.setArguments(args);
        return fragment;
    }

    public ActivityHandler handler;
    public static boolean firstLoad = true;


    /**
     * A null map is replaced with a new one. The tab, tag and page keys overwrite any earlier
     * values; on page 3 the map gets page=3. The same map is stored in the field and returned.
     */
    public final HashMap<String, Object> buildParams(HashMap<String, Object> params) {
        if (params == null)
            params = new HashMap<>();
        params.put("tab", index);
        params.put("tag", tag);
        params.put("page", page);
        this.params = params;
        return params;
    }

    @Override
    public void showCommonData(ComOutData comOutData) {
        hideNetWorkErrorView();
        classTypeSelectView.setVisibility(View.VISIBLE);
        // Page 1 replaces the list; later pages append to it.
        if (page == 1) {
            bookItemBeans.clear();
        }
        if (dataLoadState == 1) {
            classTypeSelectView.setData(comOutData.getOpt());
        }
        bookItemBeans.addAll(comOutData.getList());
        // The marker is added only when rows already exist, the returned page is empty and no
        // marker exists yet. For example, 30 rows plus an empty page gives 31 rows, with a
        // nodatatype-2 bean last, and disables load-more. An empty first page adds no marker and
        // falls through to the empty view.
        if (bookItemBeans.size() > 0 && comOutData.getList().size() == 0&&!noMoreData) {
            noMoreData = true;
            BookItemBean bookItemBean = new BookItemBean();
            bookItemBean.setNodatatype(2);
            bookItemBeans.add(bookItemBean);
            refreshLayout.setEnableLoadMore(false);
        }

        bookAdapter.notifyDataSetChanged();

        if (bookItemBeans == null || bookItemBeans.size() == 0) {
            myemptyView.setVisibility(View.VISIBLE);
        } else {
            myemptyView.setVisibility(View.GONE);
        }
    }


    /**
     * Holds the activity only weakly. Message 1 sets the static firstLoad, which is shared by
     * every instance; all other messages are ignored.
     */
    public static class ActivityHandler extends Handler {
        public WeakReference mActivity;

        public ActivityHandler(Activity activity) {
            mActivity = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    firstLoad = true;
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (handler != null) {
            // A null token removes every pending callback and message on this handler.
            handler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * Static setters that change the paging state and rebuild params through a given fragment
     * instance.
     */
    public static void setPage(HomeOtherFragment f, int v) { f.page = v; }
    public static void setDataLoadState(HomeOtherFragment f, int v) { f.dataLoadState = v; }
    public static void setNoMoreData(HomeOtherFragment f, boolean v) { f.noMoreData = v; }
    public static HashMap<String, Object> callBuildParams(HomeOtherFragment f, HashMap<String, Object> params) { return f.buildParams(params); }
}
