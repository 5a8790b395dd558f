/*
 * Reports book exposures while the hot book strip scrolls. On each scroll change it checks the
 * book four positions after the first visible one. If that book's showtag is 0, it marks the book
 * as shown and reports a type 2 exposure with the book id and the fragment index.
 */
package app.home.listener;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.core2.EventReporter;

import com.pelsavo.novel.ui.home.fragment.HomeHotFragment;

/**
 * 首页-热门 图书列表滚动曝光监听
 * 首个可见位置之后第4个位置的书籍首次曝光时上报书籍曝光事件
 */
public class HomeHotItemExposureListener implements View.OnScrollChangeListener {

    private final HomeHotHorizontalAdapter adapter;
    private final LinearLayoutManager layoutManager;

    public HomeHotItemExposureListener(HomeHotHorizontalAdapter adapter, LinearLayoutManager layoutManager) {
        this.adapter = adapter;
        this.layoutManager = layoutManager;
    }

    @Override
    public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        int firstPos = layoutManager.findFirstVisibleItemPosition();
        // findFirstVisibleItemPosition returns -1 when no item is laid out, and in that case no
        // check is made.
        if (firstPos >= 0) {
            try {
                // 判断该位置是否showtag==0(首次曝光)
                int checkPos = firstPos + 4;
                if (HomeHotFragment.getHotBooks(adapter.fragment).get(checkPos).getShowtag() == 0) {
                    HomeHotFragment.getHotBooks(adapter.fragment).get(checkPos).setShowtag(1);
                    // 加载状态为1时改为2，并把showtag恢复为0
                    if (adapter.fragment.pageLoadState == 1) {
                        HomeHotFragment.setPageLoadState(adapter.fragment, 2);
                        // Putting showtag back to 0 means the same book can be reported again on a
                        // later scroll.
                        HomeHotFragment.getHotBooks(adapter.fragment).get(checkPos).setShowtag(0);
                    }
                    // 上报曝光
                    EventReporter.startBookExposureEvent(2,
                            HomeHotFragment.getHotBooks(adapter.fragment).get(checkPos).getId() + "",
                            adapter.fragment.index + "");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
