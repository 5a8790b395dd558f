/*
 * Declares a view that displays a ClassifyBean, on top of the CompletionListener callbacks.
 */
package app.novel.category.view;

import app.mvp2.CompletionListener;

import com.pelsavo.novel.bean.classify.ClassifyBean;

public interface ClassifyItemView extends CompletionListener {
    void showClassifyItem(ClassifyBean bean);

}
