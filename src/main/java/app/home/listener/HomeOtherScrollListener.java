/*
 * Scroll listener for the category page that acts once, on the first downward scroll. It clears
 * firstLoad, sends message 1 to the fragment's handler after 500 ms, and closes the class type
 * select view.
 */
package app.home.listener;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelsavo.novel.ui.home.fragment.HomeOtherFragment;

/**
 * 首页-分类滚动监听器
 * 首次向下滑动时关闭筛选视图并延迟发送消息
 */
public class HomeOtherScrollListener extends RecyclerView.OnScrollListener {

    private final HomeOtherFragment fragment;

    public HomeOtherScrollListener(HomeOtherFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // 首次向下滑动时触发(只触发一次)
        if (dy > 0 && HomeOtherFragment.firstLoad) {
            // firstLoad is static, so clearing it stops this action for every HomeOtherFragment
            // until something sets it back to true.
            HomeOtherFragment.firstLoad = false;
            fragment.handler.sendEmptyMessageDelayed(1, 500L);
            fragment.classTypeSelectView.closeView();
        }
    }
}
