/*
 * Pull-to-refresh handler for the hot list. It resets the paging and flag state that the scroll
 * listeners read, and refreshes the feature adapter and banner when they exist. It then reports
 * the channel state and posts TypeHolder(1) and TypeValueHolder(0) on EventBus.
 */
package app.home.listener;

import androidx.annotation.NonNull;

import app.events.TypeHolder;
import app.events.TypeValueHolder;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.pelsavo.novel.ui.home.fragment.HomeHotFragment;

import org.greenrobot.eventbus.EventBus;

/**
 * 首页-热门推荐刷新监听器
 * 下拉刷新时的回调：重置所有刷新状态，刷新各Adapter数据
 */
public class HomeHotRefreshListener implements OnRefreshListener {

    private final HomeHotFragment fragment;

    public HomeHotRefreshListener(HomeHotFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // A pageLoadState of 1 makes HomeHotItemExposureListener move the state to 2 and reset a
        // book's showtag on its next report.
        HomeHotFragment.setPageLoadState(fragment, 1);
        // 重置页码为1
        fragment.page = 1;
        // 重置两个类型标记
        HomeHotFragment.setTypetag2(fragment, 0);
        HomeHotFragment.setTypeFlag(fragment, 0);
        // 刷新推荐列表数据
        if (HomeHotFragment.getFeatureAdapter(fragment) != null) {
            HomeHotFragment.getFeatureAdapter(fragment).refreshData();
        }
        // 刷新Banner视图
        if (HomeHotFragment.getBannerView(fragment) != null) {
            // bannerView is assigned only when HomeBannerAdapter binds, so this step is skipped
            // until the banner item has been bound.
            HomeHotFragment.getBannerView(fragment).setData(fragment.index);
        }
        HomeHotFragment.reportChannelState(fragment);
        EventBus.getDefault().post(new TypeHolder(1));
        EventBus.getDefault().post(new TypeValueHolder(0));
    }
}
