/*
 * Pull-to-refresh handler for the category page. It clears the no-more-data flag, re-enables load
 * more on the refresh layout, and resets page and data load state to 1. It then requests class
 * tags with the default sort=hot params.
 */
package app.home.listener;

import androidx.annotation.NonNull;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.pelsavo.novel.ui.home.fragment.HomeOtherFragment;

import java.util.HashMap;

/**
 * 首页-分类刷新监听器
 * 下拉刷新时的回调：重置状态，重新加载分类数据
 */
public class HomeOtherRefreshListener implements OnRefreshListener {

    private final HomeOtherFragment fragment;

    public HomeOtherRefreshListener(HomeOtherFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // 重置noMoreData标记
        HomeOtherFragment.setNoMoreData(fragment, false);
        // 启用加载更多
        refreshLayout.setEnableLoadMore(true);
        // 重置页码为1
        HomeOtherFragment.setPage(fragment, 1);
        HomeOtherFragment.setDataLoadState(fragment, 1);
        // 构建默认筛选参数
        HashMap<String, Object> params = new HashMap<>();
        params.put("sort", "hot");
        // This is the same request HomeOtherFilterClickListener makes, but the loading view is not
        // shown.
        fragment.getPresenter().loadClassTags(HomeOtherFragment.callBuildParams(fragment, params), "home_tag");
    }
}
