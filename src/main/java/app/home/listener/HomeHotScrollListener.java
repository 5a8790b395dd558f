/*
 * Turns vertical scrolling of the hot home list into EventBus posts and exposure reports. Each
 * scroll posts a TagBean saying whether the list has left the top. It also reads the Integer tag
 * that the bind adapters set on the first visible item. Tag 2 posts a TabBean, and tag 5 reports
 * the first five recommended books. Any exception in this part is swallowed.
 */
package app.home.listener;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.bean.tab.TabBean;
import app.bean.tab.TagBean;
import app.core2.EventReporter;
import app.core2.SystemInfoStore;
import app.events.EventMessage;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.pelsavo.novel.ui.home.fragment.HomeHotFragment;

import org.greenrobot.eventbus.EventBus;

/**
 * 首页-热门tab滚动监听器
 * 负责处理RecyclerView滚动时的EventBus事件发送
 */
public class HomeHotScrollListener extends RecyclerView.OnScrollListener {

    private final HomeHotFragment fragment;
    private final VirtualLayoutManager layoutManager;

    public HomeHotScrollListener(HomeHotFragment fragment, VirtualLayoutManager layoutManager) {
        this.fragment = fragment;
        this.layoutManager = layoutManager;
    }

    @Override
    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // 处理第一次滑动事件(check_ciooooo)
        if (dy > 1) {
            // Only a scroll with dy greater than 1 counts. Once dongyixtag is stored as 1,
            // check_ciooooo is not posted again while that value stays 1.
            if (SystemInfoStore.getInstance().getIntValue("dongyixtag") != 1) {
                SystemInfoStore.getInstance().putInt("dongyixtag", 1);
                EventBus.getDefault().post(new EventMessage("check_ciooooo", true));
            }
        }
        try {
            int firstPos = layoutManager.findFirstVisibleItemPosition();
            // TagBean(2) is posted when the first visible position is 1 or more. TagBean(1) is
            // posted at position 0 or -1. One of them is sent on every scroll callback.
            if (firstPos >= 1) {
                EventBus.getDefault().post(new TagBean(2));
            } else {
                EventBus.getDefault().post(new TagBean(1));
            }
            View firstView = layoutManager.findViewByPosition(layoutManager.findFirstVisibleItemPosition());
            if (firstView != null && firstView.getTag() != null) {
                // HomeMoreTitleAdapter sets tag 2, HomeHotHorizontalAdapter sets tag 3 and
                // HomeHotTitleAdapter sets tag 5. Tag 3 and any other value cause no action here.
                int tag = ((Integer) firstView.getTag()).intValue();
                if (tag == 2) {
                    // 首个可见Item的Tag为2
                    if (fragment.typetag2 == 0) {
                        // typetag2 becomes 1 the first time, so TabBean is posted once until
                        // HomeHotRefreshListener sets typetag2 back to 0.
                        HomeHotFragment.setTypetag2(fragment, 1);
                        EventBus.getDefault().post(new TabBean(fragment.index));
                    }
                } else if (tag == 5) {
                    // 首个可见Item为热门精选标题(Tag为5)
                    if (fragment.homeClassType == 0) {
                        HomeHotFragment.setTypeFlag(fragment, 1);
                        // This needs at least six recommended books. subList(0, 5) then gives the
                        // first five, whose ids are joined for a type 7 exposure.
                        if (HomeHotFragment.getRecommendBooks(fragment).size() > 5) {
                            String ids = EventReporter.joinBookIds(
                                    HomeHotFragment.getRecommendBooks(fragment).subList(0, 5));
                            EventReporter.startBookExposureEvent(7, ids, fragment.index + "");
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.toString();
        }
    }
}
