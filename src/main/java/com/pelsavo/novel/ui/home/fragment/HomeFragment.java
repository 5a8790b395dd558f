/*
 * Shows the home screen as a tab strip over a ViewPager of channel pages. init registers for
 * EventBus and schedules HomeFragmentInitTask after a delay. Channels come from JSON cached under
 * "homechannel" and from the presenter's loadTopChannels, whose result reaches showChannels, which
 * caches it and builds pages only if none exist yet. addData turns each channel into a title and a
 * fragment and restores the stored tab. EventBus messages switch tabs or request notices, and the
 * registration made in init is undone in onDestroy.
 */
package com.pelsavo.novel.ui.home.fragment;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import app.events.EmptyHolder;
import app.events.EventMessage;
import app.events.RankingDoneEvent;
import app.home.listener.HomeChannelListToken;
import app.home.listener.HomeFragmentClickListener;
import app.home.listener.HomeFragmentInitTask;
import app.base.adapter.TitledFragmentPagerAdapter;
import app.core2.EventReporter;
import app.core2.SystemInfoStore;
import app.mvp.CreatePresenter;
import app.nav.JumpRouter;
import app.timing.DelayedTaskRunner;
import app.ui.fragment.BaseMvpFragment;
import app.novel.home.view.HomeChannelNoticeView;

import com.flyco.tablayout.SlidingTabLayout;
import com.google.gson.Gson;
import com.pelsavo.novel.R;
import com.pelsavo.novel.bean.home.HomeChannelBean;
import com.pelsavo.novel.bean.user.NoticeBean;
import com.pelsavo.novel.precenter.home.HomePrecenter;

import java.lang.reflect.Type;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 *  首页
 * */
@CreatePresenter(HomePrecenter.class)
public class HomeFragment extends BaseMvpFragment<HomeChannelNoticeView, HomePrecenter> implements ViewPager.OnPageChangeListener, HomeChannelNoticeView, View.OnClickListener {
    /**
     * Bound by HomeFragment_ViewBinding.
     */
    public SlidingTabLayout mTabLayout_1;
    public ViewPager vp;
    public TextView loadtxtView;

    /**
     * The two lists run in parallel, so titles.get(i) labels fragments.get(i); both are handed to
     * the pager adapter in initView and filled later by addData.
     */
    public ArrayList<Fragment> fragments = new ArrayList<>();
    public ArrayList<String> titles = new ArrayList<>();
    public FragmentManager childFragmentManager;
    public TitledFragmentPagerAdapter pagerAdapter;

    public DelayedTaskRunner delayedLoad = new DelayedTaskRunner();

    public int currentIndex = 0;

    @Override
    public void onError2(String errow) {
        super.onError2(errow);
        hideLoading();
        loadtxtView.setVisibility(View.GONE);
        // The error view appears only when no pages exist, so pages built from the cache stay
        // visible on a failed request.
        if (fragments.size() == 0) {
            showNetWorkErrorView();  //错误监听
            netWorkErrorView.setOnClickListener(new HomeFragmentClickListener(this));
        }
    }

    @Override
    public void complete() {
        super.complete();
        hideLoading();
        // An EmptyHolder event is posted after every completed request.
        EventBus.getDefault().post(new EmptyHolder());
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home_layout;
    }

    //初始化
    @Override
    public void init() {
        // 注册 EventBus
        EventBus.getDefault().register(this);

        applyStatusBarPadding();

        // 获取 Fragment 管理器
        childFragmentManager = getChildFragmentManager();

        // 延时加载
        delayedLoad.delay(1);
        // Order matters: set the delay, set the task, then start it.
        delayedLoad.run(new HomeFragmentInitTask(this));
        delayedLoad.start();
    }


    public final void onDelayedLoad() {
    }

    //初始化界面
    public final void initView() {
        //搜索
        ImageView download_iv = (ImageView) rootView.findViewById(R.id.home_search_iv);
        download_iv.setOnClickListener(this);

        RelativeLayout wtlay = (RelativeLayout) rootView.findViewById(R.id.home_wirte_lay);
        // mutate stops the alpha change from reaching other views that share this drawable's
        // state; 200 out of 255 leaves the background slightly see-through.
        Drawable drawable = wtlay.getBackground().mutate();
        drawable.setAlpha(200);//0-255
        wtlay.setBackgroundDrawable(drawable);

        vp = (ViewPager) rootView.findViewById(R.id.home_vp);
        // When the fragment is not attached, this returns before pagerAdapter is created, and
        // addData needs that adapter.
        if (getActivity() == null || !isAdded() || childFragmentManager == null) {
            return;
        }
        pagerAdapter = new TitledFragmentPagerAdapter(childFragmentManager, fragments, titles);
        vp.setAdapter(pagerAdapter);
        vp.addOnPageChangeListener(this);
    }

    // 加载本地缓存的频道
    public final void loadCachedChannels() {
        // The network request goes out before the cache is read, so fresh channels are fetched
        // even when cached ones are shown.
        getPresenter().loadTopChannels();

        String channelStr = SystemInfoStore.getInstance().getStringValue("homechannel");
        if (TextUtils.isEmpty(channelStr)) {
            return;
        }
        try {
            Type type = new HomeChannelListToken(this).getType();
            ArrayList<HomeChannelBean> homeChannelBeans = new Gson().fromJson(channelStr, type);
            if (homeChannelBeans == null) {
                return;
            }
            addData(homeChannelBeans);
        } catch (Exception e) {
            // A cache that cannot be parsed triggers one more channel request; the error is only
            // logged.
            getPresenter().loadTopChannels();
            e.printStackTrace();
        }
    }

    @Override
    public void showChannels(ArrayList<HomeChannelBean> channelBeans) {
        hideNetWorkErrorView();
        try {
            Gson gson = new Gson();
            // The list is stored for the next launch, and a failed save is only logged.
            String channelStr = gson.toJson(channelBeans);
            SystemInfoStore.getInstance().putString("homechannel", channelStr);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Only the first channel list builds pages; later lists only update the cache.
        if (fragments.size() == 0) {
            addData(channelBeans);
        }
    }

    @Override
    public void showNotice(NoticeBean noticeBean) {
        EventBus.getDefault().post(new EventMessage("getMyNotice", noticeBean));
    }

    public final void addData(ArrayList<HomeChannelBean> channelBeans) {
        // A null or empty list skips the loop, but the pager and tabs are still refreshed below.
        if (channelBeans != null && channelBeans.size() > 0) {
            for (int i = 0; i < channelBeans.size(); i++) {
                titles.add(channelBeans.get(i).getVal());
                // Channels 0 to 2 get HomeHotFragment and the rest get HomeOtherFragment; with 5
                // channels that makes 3 hot pages and 2 other pages.
                if (i >= 0 && i <= 2) {
                    fragments.add(HomeHotFragment.newInstance(i, channelBeans.get(i).getVal()));
                } else {
                    fragments.add(HomeOtherFragment.newInstance(i, channelBeans.get(i).getVal()));
                }
            }
        }
        pagerAdapter.notifyDataSetChanged();
        mTabLayout_1.setViewPager(vp);
        // The limit equals the page count, so every page stays alive; with 5 pages the limit is 5.
        vp.setOffscreenPageLimit(fragments.size());
        // Restores the stored tab index, which must be below the page count for the tab text
        // update to find a title view.
        currentIndex = SystemInfoStore.getInstance().getAttribution2();
        vp.setCurrentItem(currentIndex);
        updateTabTextSize(currentIndex);
    }

    //EventBus
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void mainEvent(EventMessage eventMessage) {
        if (eventMessage.getKey().equals("check_notice")) {
            getPresenter().loadMyNotice();
        } else if (eventMessage.getKey().equals("homechanneltype1")) {
            // More than 2 pages guarantees that index 1, or index 2 below, exists.
            if (fragments.size() > 2) {
                vp.setCurrentItem(1);
            }
        } else if (eventMessage.getKey().equals("homechanneltype2")) {
            if (fragments.size() > 2) {
                vp.setCurrentItem(2);
            }
        }
    }

    //EventBus
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void mainEvent(RankingDoneEvent mainEvent) {
        if (mainEvent != null) {
            hideLoading();
            loadtxtView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        updateTabTextSize(position);
        // Selecting the first tab posts a RankingDoneEvent with index 2, which this fragment's own
        // subscriber also receives, so loading is hidden.
        if (position == 0) {
            RankingDoneEvent rankingDoneEvent = new RankingDoneEvent();
            rankingDoneEvent.setIndex(2);
            EventBus.getDefault().post(rankingDoneEvent);
        }
    }

    public final void updateTabTextSize(int position) {
        // Every tab is reset to 17 before the selected one is set to 21, so only one tab is ever
        // large.
        for (int i = 0; i < fragments.size(); i++) {
            mTabLayout_1.getTitleView(i).setTextSize(17);
        }
        mTabLayout_1.getTitleView(position).setTextSize(21);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onClick(View v) {
        // Search opens H5 page type 1 and reports event 18, while home_soucang_iv opens type 2
        // without reporting.
        if (v.getId() == R.id.home_search_iv) {
            JumpRouter.openH5Page(getContext(), 1, null);
            EventReporter.startEventReport(18, "");
        } else if (v.getId() == R.id.home_soucang_iv) {
            JumpRouter.openH5Page(getContext(), 2, null);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in init.
        EventBus.getDefault().unregister(this);
    }
}
