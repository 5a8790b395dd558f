/*
 * Retry click handler for the home fragment. It first switches the fragment to its loading state
 * and then asks the presenter to load the top channels again.
 */
package app.home.listener;

import android.view.View;

import com.pelsavo.novel.ui.home.fragment.HomeFragment;

/**
 * 首页重新加载点击监听器
 */
public class HomeFragmentClickListener implements View.OnClickListener {

    private final HomeFragment fragment;

    public HomeFragmentClickListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // 显示loading，并重新加载首页数据
        fragment.showLoading();
        fragment.getPresenter().loadTopChannels();
    }
}
