/*
 * Retry click handler for the hot list footer. It asks the presenter to load the featured list
 * again for the fragment's index and current page, and it leaves the page unchanged.
 */
package app.home.listener;

import android.view.View;

import com.pelsavo.novel.ui.home.fragment.HomeHotFragment;

/**
 * 加载失败重试点击监听
 * 点击后调用 presenter.loadJingxuan() 重新加载
 */
public class HomeHotRetryClickListener implements View.OnClickListener {
    private final HomeHotRetryAdapter adapter;

    public HomeHotRetryClickListener(HomeHotRetryAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        adapter.fragment.getPresenter().loadJingxuan(adapter.fragment.index,
                HomeHotFragment.getPage(adapter.fragment));
    }
}
