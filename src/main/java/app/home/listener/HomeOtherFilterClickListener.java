/*
 * Click handler that reloads the category page with default filters. It shows loading, resets page
 * to 1, sets the data load state to 1, and requests class tags built by callBuildParams from a map
 * that holds only sort=hot.
 */
package app.home.listener;

import android.view.View;

import com.pelsavo.novel.ui.home.fragment.HomeOtherFragment;

import java.util.HashMap;

/**
 * 首页-分类点击监听
 * 重置页码，显示loading，以sort=hot为默认参数刷新分类列表
 */
public class HomeOtherFilterClickListener implements View.OnClickListener {

    private final HomeOtherFragment fragment;

    public HomeOtherFilterClickListener(HomeOtherFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.showLoading();
        HomeOtherFragment.setPage(fragment, 1);
        // This handler sets state 1, while a filter change through HomeOtherClassTypeCallback sets
        // 2.
        HomeOtherFragment.setDataLoadState(fragment, 1);
        HashMap<String, Object> params = new HashMap<>();
        params.put("sort", "hot");
        fragment.getPresenter().loadClassTags(
                HomeOtherFragment.callBuildParams(fragment, params), "home_tag");
    }
}
