package app.classify.listener;

import androidx.annotation.NonNull;

import c.q.a.b.d.a.f_2;
import c.q.a.b.d.c.e_2;

import com.pelsavo.novel.precenter.home.HomeOtherPrecenter;
import com.pelsavo.novel.ui.classify.activity.ClassifyActivity;

import java.util.HashMap;

/**
 * 分类页上拉加载监听器。
 * <p>
 * 触发加载更多分类数据。
 */
public class ClassifyLoadMoreListener implements e_2 {

    private final ClassifyActivity classifyActivity;

    public ClassifyLoadMoreListener(ClassifyActivity activity) {
        this.classifyActivity = activity;
    }

    @Override
    public void b(@NonNull f_2 refreshLayout) {
        // The page is incremented before the params are built, so the request asks for the next
        // page. It reuses the current param map, so the selected filters are kept.
        ClassifyActivity.incrementPage(classifyActivity);
        HomeOtherPrecenter precenter = classifyActivity.getPresenter();
        HashMap<String, Object> param = ClassifyActivity.buildParams(classifyActivity, ClassifyActivity.getParamMap(classifyActivity));
        precenter.loadClassTags(param, "category_tag");
    }
}
