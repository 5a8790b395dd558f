/*
 * Shows a paged, vertically scrolling list of books for one category tag, with a filter selector
 * above the list. initView reads the channel, index and tag from the launching Intent, wires the
 * list, the load-more layout and the listeners, then asks the presenter for the first page sorted
 * by "hot". Results arrive in showCommonData, which replaces the list on page 1 and appends on
 * later pages, and complete stops the spinners. The page, dataMode and paramMap fields hold the
 * request state, which the static helpers at the end expose to other classes. initView2 must
 * measure the divider height before initView builds the divider.
 */
package com.pelsavo.novel.ui.classify.activity;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import app.booklist.adapter.RecommendAdapter;
import app.classify.listener.BackClickListener;
import app.classify.listener.ClassifyLoadMoreListener;
import app.classify.listener.ClassifyScrollListener;
import app.classify.listener.SortHotClickListener;
import app.classify.listener.TypeSelectListener;
import app.mvp.CreatePresenter;
import app.novel.home.view.CommonDataView;
import app.popup.window.ListDividerDecoration;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.pelsavo.novel.R;
import com.pelsavo.novel.app.BaseMvpActivity;
import com.pelsavo.novel.bean.base.ComOutData;
import com.pelsavo.novel.bean.book.BookItemBean;
import com.pelsavo.novel.customview.book.EmptyView;
import com.pelsavo.novel.customview.home.ClassTypeSelectView;
import com.pelsavo.novel.precenter.home.HomeOtherPrecenter;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;

/**
 *  其他分类
 * */
@CreatePresenter(HomeOtherPrecenter.class)
public class ClassifyActivity extends BaseMvpActivity<CommonDataView, HomeOtherPrecenter>
        implements CommonDataView {

    /**
     * The same list instance is handed to the adapter in initView, and showCommonData changes it
     * in place rather than replacing it.
     */
    public ArrayList<BookItemBean> bookItemBeans = new ArrayList<>();

    public RecommendAdapter adapter;
    /**
     * Assigned by ClassifyActivity_ViewBinding, not by initView; shown only when the list holds no
     * items.
     */
    public EmptyView myemptyView;
    public SmartRefreshLayout refreshLayout;
    public RecyclerView recyclerView;

    public String tag;
    public int index;
    public ClassTypeSelectView classTypeSelectView;
    /**
     * Page number starting at 1; addParams sends it, and showCommonData treats page 1 as a fresh
     * load that clears the list.
     */
    public int page = 1;
    /**
     * Only when this is 1 does showCommonData pass the response's opt data to the type selector.
     */
    public int dataMode = 1;//0 无筛选功能，1 带有筛选功能
    public String channel;
    /**
     * Set once the end-of-data marker has been added, so a second empty page does not add another
     * marker.
     */
    public boolean noMoreData = false;

    /**
     * Static, so it is shared by every instance; filled by initView2 and used as the divider
     * height in initView.
     */
    public static int height;
    /**
     * Holds the last map built by addParams.
     */
    public HashMap<String, Object> paramMap;

    @Override
    public void onError2(String errow) {
        super.onError2(errow);
        // The retry view's click is handled by a SortHotClickListener bound to this activity.
        showNetWorkErrorView(new SortHotClickListener(this));
    }

    @Override
    public void complete() {
        super.complete();
        // complete can arrive before initView has assigned refreshLayout, so it is checked first;
        // both finish calls run so that whichever spinner is active stops.
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
            hideLoadingView();
        }
    }

    public final void initView() {
        // Each extra key must match the launcher's key exactly; getStringExtra returns null when a
        // key is absent, and index falls back to 0.
        channel = getIntent().getStringExtra("chanenll");
        index = getIntent().getIntExtra("index", 0);
        tag = getIntent().getStringExtra("tag");

        TextView wttag_tv = (TextView) findViewById(R.id.classify_tag_tv);
        wttag_tv.setText(tag);

        ImageView back_iv = (ImageView) findViewById(R.id.classify_back_iv);
        back_iv.setOnClickListener(new BackClickListener(this));
        recyclerView = (RecyclerView) findViewById(R.id.classify_other_lv);
        classTypeSelectView = findViewById(R.id.classify_other_classtype_view);
        // INVISIBLE keeps the selector's layout space; showCommonData makes it visible once data
        // arrives.
        classTypeSelectView.setVisibility(View.INVISIBLE);

        // Created here and cleared in onDestroy.
        handler = new ClassifyHandler(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(
                layoutManager);
        // Uses the height that initView2 measured, so this must run after that measurement.
        ListDividerDecoration dividerItemDecoration = new ListDividerDecoration(this, 0, height * 1, getResources().getColor(R.color.eeff12));
        recyclerView.addItemDecoration(dividerItemDecoration);
        adapter = new RecommendAdapter(this, bookItemBeans, 1, 3);
        recyclerView.setAdapter(adapter);
        refreshLayout = (SmartRefreshLayout) findViewById(R.id.classify_other_refreshLayout);
        ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);

        // Pull-to-refresh is off; only load-more is enabled, so paging only moves forward.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setOnLoadMoreListener(new ClassifyLoadMoreListener(this));
        recyclerView.setOnScrollListener(new ClassifyScrollListener(this));
        classTypeSelectView.setClasstypeSelectCallback(new TypeSelectListener(this));

        // Resets the state so that the first request is page 1 and its response fills the
        // selector.
        page = 1;
        dataMode = 1;

        HashMap<String, Object> params = new HashMap<>();
        params.put("sort", "hot");
        params.put("tab", channel);

        // addParams keeps "sort", writes the same channel to "tab", and adds "tag" and "page";
        // with channel "a" and tag "b" the request is {sort: hot, tab: a, tag: b, page: 1}.
        getPresenter().loadClassTags(addParams(params), "category_tag");
    }

    public com.pelsavo.novel.ui.classify.activity.ClassifyActivity.ClassifyHandler handler;
    /**
     * Static and shared by all instances; ClassifyHandler sets it back to true on message 1.
     */
    public static boolean firstLoad = true;

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (handler != null) {
            // A null token removes every pending callback and message, so none runs after destroy.
            handler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * Being a static nested class, it holds no implicit reference to the activity, and the
     * WeakReference does not keep the activity alive; handleMessage never reads it.
     */
    public static class ClassifyHandler extends Handler {
        public WeakReference mActivity;

        public ClassifyHandler(Activity activity) {
            mActivity = new WeakReference(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            // Only what == 1 is handled, and any other message is ignored.
            if (msg.what == 1) {
                firstLoad = true;
            }
        }
    }

    @Override
    public void initView2(Bundle savedInstanceState) {
        // measure the reference row height used for the list divider
        RelativeLayout hview = (RelativeLayout) findViewById(R.id.mymesura_h_lay);
        // A spec value of 0 means UNSPECIFIED, so the row measures to the size it wants; this
        // happens before initView so that the divider can use it.
        hview.measure(0, 0);
        height = hview.getMeasuredHeight();
        initView();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_classify;
    }

    @Override
    public void showCommonData(ComOutData bookResult) {
        hideNetWorkErrorView();
        // Page 1 replaces the list, and later pages append to it.
        if (page == 1) {
            bookItemBeans.clear();
        }
        if (dataMode == 1) {
            classTypeSelectView.setData(bookResult.getOpt());
        }
        bookItemBeans.addAll(bookResult.getList());
        // The end of data is a non-empty list plus an empty response; for example, with 40 items
        // shown and 0 returned, one marker item with nodatatype 2 is added and load-more is turned
        // off. An empty first page adds no marker and shows the empty view.
        if (bookItemBeans.size() > 0 && bookResult.getList().size() == 0) {
            if (!noMoreData) {
                noMoreData = true;
                BookItemBean b = new BookItemBean();
                b.setNodatatype(2);
                bookItemBeans.add(b);
                refreshLayout.setEnableLoadMore(false);
            }
        }
        adapter.notifyDataSetChanged();
        classTypeSelectView.setVisibility(View.VISIBLE);
        if (bookItemBeans.size() == 0) {
            myemptyView.setVisibility(View.VISIBLE);
        } else {
            myemptyView.setVisibility(View.GONE);
        }
    }

    /**
     * A null map is replaced by a new one; the given map is changed and returned, so its "tab",
     * "tag" and "page" keys are overwritten, and it is remembered as paramMap.
     */
    public final HashMap<String, Object> addParams(HashMap<String, Object> params) {
        if (params == null) {
            params = new HashMap<>();
        }
        params.put("tab", channel);
        params.put("tag", tag);
        params.put("page", page);
        paramMap = params;
        return params;
    }

    /**
     * Static accessors that let outside code read and change this activity's request state.
     */
    public static void setPage(ClassifyActivity a, int v) { a.page = v; }
    public static void setDataMode(ClassifyActivity a, int v) { a.dataMode = v; }
    public static String getChannel(ClassifyActivity a) { return a.channel; }
    public static HashMap<String, Object> buildParams(ClassifyActivity a, HashMap<String, Object> params) { return a.addParams(params); }
}
