/*
 * Reloads the category list from page 1 whenever the type selector reports a new selection, adding
 * the channel as tab and sending the built parameters through the presenter.
 */
package app.classify.listener;

import com.pelsavo.novel.customview.home.ClassTypeSelectView;
import com.pelsavo.novel.ui.classify.activity.ClassifyActivity;

import java.util.HashMap;

/**
 * 分类类型选择回调。
 * <p>
 * 用户选择不同分类标签时触发重新加载。
 */
public class TypeSelectListener implements ClassTypeSelectView.ClasstypeSelectCallback {

    private final ClassifyActivity classifyActivity;

    public TypeSelectListener(ClassifyActivity activity) {
        this.classifyActivity = activity;
    }

    @Override
    public void call(HashMap<String, Object> selectType) {
        ClassifyActivity.setPage(classifyActivity, 1);
        ClassifyActivity.setDataMode(classifyActivity, 2);
        // Clearing noMoreData and re-enabling load-more lets paging run again for the new filter,
        // even after an earlier filter had used up its pages.
        classifyActivity.noMoreData = false;
        classifyActivity.refreshLayout.setEnableLoadMore(true);
        // The selector's own map is changed in place by adding tab before it is built into the
        // request.
        selectType.put("tab", ClassifyActivity.getChannel(classifyActivity));
        HashMap<String, Object> param = ClassifyActivity.buildParams(classifyActivity, selectType);
        classifyActivity.getPresenter().loadClassTags(param, "category_tag");
    }
}
