/*
 * Requests the next page of category results on pull-up, passing the activity's stored filter map
 * through buildParams and sending it to the presenter under the category_tag key.
 */
package app.classify.listener;

import androidx.annotation.NonNull;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

import com.pelsavo.novel.precenter.home.HomeOtherPrecenter;
import com.pelsavo.novel.ui.classify.activity.ClassifyActivity;

import java.util.HashMap;

/**
 * 分类页上拉加载监听器。
 * <p>
 * 触发加载更多分类数据。
 */
public class ClassifyLoadMoreListener implements OnLoadMoreListener {

    private final ClassifyActivity classifyActivity;

    public ClassifyLoadMoreListener(ClassifyActivity activity) {
        this.classifyActivity = activity;
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // The page counter moves on before the request is built, and this listener never resets
        // it; the sort and type listeners set it back to 1.
        classifyActivity.page++;
        HomeOtherPrecenter precenter = classifyActivity.getPresenter();
        HashMap<String, Object> param = ClassifyActivity.buildParams(classifyActivity, classifyActivity.paramMap);
        precenter.loadClassTags(param, "category_tag");
    }
}
