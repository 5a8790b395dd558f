/*
 * On the first scroll with a positive dy, it collapses the category filter view and schedules
 * message 1 on the activity's handler 500 ms later.
 */
package app.classify.listener;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelsavo.novel.ui.classify.activity.ClassifyActivity;

/**
 * 分类页RecyclerView滚动监听器。
 * <p>
 * 向下滚动时收起筛选布局并重置触发标志。
 */
public class ClassifyScrollListener extends RecyclerView.OnScrollListener {

    private final ClassifyActivity classifyActivity;

    public ClassifyScrollListener(ClassifyActivity activity) {
        this.classifyActivity = activity;
    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // firstLoad is static on ClassifyActivity, so clearing it keeps this block from running
        // again until other code sets it true.
        if (dy > 0 && ClassifyActivity.firstLoad) {
            ClassifyActivity.firstLoad = false;
            classifyActivity.handler.sendEmptyMessageDelayed(1, 500);
            classifyActivity.classTypeSelectView.closeView();
        }
    }
}
