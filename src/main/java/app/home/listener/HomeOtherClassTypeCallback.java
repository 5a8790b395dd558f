/*
 * Filter-change callback for the category home page. It resets page to 1, sets the data load state
 * to 2, clears the no-more-data flag and re-enables load more. It then asks the presenter for
 * class tags, built from the new filter params, with the home_tag argument.
 */
package app.home.listener;

import com.pelsavo.novel.customview.home.ClassTypeSelectView;
import com.pelsavo.novel.ui.home.fragment.HomeOtherFragment;

import java.util.HashMap;

/**
 * 首页-分类筛选回调
 * 筛选条件变化时的回调：重置页码，刷新分类列表
 */
public class HomeOtherClassTypeCallback implements ClassTypeSelectView.ClasstypeSelectCallback {

    private final HomeOtherFragment fragment;

    public HomeOtherClassTypeCallback(HomeOtherFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void call(HashMap<String, Object> params) {
        HomeOtherFragment.setPage(fragment, 1);
        HomeOtherFragment.setDataLoadState(fragment, 2);
        HomeOtherFragment.setNoMoreData(fragment, false);
        fragment.refreshLayout.setEnableLoadMore(true);
        fragment.getPresenter().loadClassTags(
                HomeOtherFragment.callBuildParams(fragment, params), "home_tag");
    }
}
