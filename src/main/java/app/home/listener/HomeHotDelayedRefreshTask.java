/*
 * Runnable that calls HomeHotFragment.reportChannelState for its fragment when run, so the report
 * can be scheduled instead of made inline.
 */
package app.home.listener;

import com.pelsavo.novel.ui.home.fragment.HomeHotFragment;

/**
 * 首页-热门状态上报任务
 */
public class HomeHotDelayedRefreshTask implements Runnable {

    private final HomeHotFragment fragment;

    public HomeHotDelayedRefreshTask(HomeHotFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        HomeHotFragment.reportChannelState(fragment);
    }
}
