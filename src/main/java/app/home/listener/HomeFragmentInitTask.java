/*
 * Runnable that sets up the home fragment in a fixed order. It initialises the views, loads the
 * cached channels, asks the presenter for fresh top channels, and finally runs the delayed load.
 */
package app.home.listener;

import com.pelsavo.novel.ui.home.fragment.HomeFragment;

/**
 * 首页Fragment初始化任务，依次执行各初始化步骤
 */
public class HomeFragmentInitTask implements Runnable {

    private final HomeFragment fragment;

    public HomeFragmentInitTask(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.initView();
        fragment.loadCachedChannels();
        fragment.getPresenter().loadTopChannels();
        fragment.onDelayedLoad();
    }
}
