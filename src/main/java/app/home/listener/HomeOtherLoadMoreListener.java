/*
 * Load-more handler for the category page. It increments page and requests the next class-tag
 * page, building the request from the fragment's params field with the home_tag argument.
 */
package app.home.listener;

import androidx.annotation.NonNull;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.pelsavo.novel.ui.home.fragment.HomeOtherFragment;

/**
 * 首页-分类加载更多监听器
 * 加载更多时的回调：页码+1，使用当前筛选参数加载分类数据
 */
public class HomeOtherLoadMoreListener implements OnLoadMoreListener {

    private final HomeOtherFragment fragment;

    public HomeOtherLoadMoreListener(HomeOtherFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // 页码+1
        fragment.page++;
        // 使用当前筛选参数加载分类标签
        fragment.getPresenter().loadClassTags(
                HomeOtherFragment.callBuildParams(fragment, fragment.params),
                "home_tag");
    }
}
