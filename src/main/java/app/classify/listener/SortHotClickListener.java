/*
 * Restarts the category list from page 1 sorted by "hot", tags the request with the activity's
 * channel as tab, and sends it through the presenter under the category_tag key.
 */
package app.classify.listener;

import android.view.View;

import com.pelsavo.novel.ui.classify.activity.ClassifyActivity;

import java.util.HashMap;

/**
 * 分类热门排序按钮点击监听器。
 * <p>
 * 单击时以"sort=hot"参数重新加载分类数据。
 */
public class SortHotClickListener implements View.OnClickListener {

    private final ClassifyActivity classifyActivity;

    public SortHotClickListener(ClassifyActivity activity) {
        this.classifyActivity = activity;
    }

    @Override
    public void onClick(View v) {
        ClassifyActivity.setPage(classifyActivity, 1);
        ClassifyActivity.setDataMode(classifyActivity, 1);
        // A fresh map is built instead of reusing paramMap, so selections held in paramMap are not
        // passed to buildParams from here.
        HashMap<String, Object> param = new HashMap<>();
        param.put("sort", "hot");
        param.put("tab", ClassifyActivity.getChannel(classifyActivity));
        classifyActivity.getPresenter().loadClassTags(ClassifyActivity.buildParams(classifyActivity, param), "category_tag");
    }
}
