/*
 * Load-more handler for the hot list. It increments the fragment's page field and then asks the
 * presenter for the featured list for the fragment's index and the page from getPage.
 * HomeHotRefreshListener puts page back to 1.
 */
package app.home.listener;

import androidx.annotation.NonNull;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.pelsavo.novel.ui.home.fragment.HomeHotFragment;

/**
 * 首页-热门推荐加载更多监听器
 * 加载更多的回调：页码+1，发起精选加载请求
 */
public class HomeHotLoadMoreListener implements OnLoadMoreListener {

    private final HomeHotFragment fragment;

    public HomeHotLoadMoreListener(HomeHotFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // 页码+1
        fragment.page++;
        // 发起精选加载请求
        fragment.getPresenter().loadJingxuan(fragment.index,
                HomeHotFragment.getPage(fragment));
    }
}
