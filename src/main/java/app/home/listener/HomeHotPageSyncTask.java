/*
 * Runnable that rebuilds the hot fragment's adapters only when the fragment's index differs from
 * the current home tab index. When the two match, it does nothing.
 */
package app.home.listener;

import com.pelsavo.novel.ui.home.fragment.HomeHotFragment;

/**
 * 首页-热门页码同步任务
 */
public class HomeHotPageSyncTask implements Runnable {

    private final HomeHotFragment fragment;

    public HomeHotPageSyncTask(HomeHotFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        // 如果当前index不匹配HomeTabIndex，重建Adapter列表
        if (fragment.index != fragment.homeTabIndex) {
            fragment.buildAdapters();
        }
    }
}
