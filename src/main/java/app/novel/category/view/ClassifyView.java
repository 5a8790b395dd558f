/*
 * Declares a view that displays a ClassifyBean and extends CompletionListener.
 */
package app.novel.category.view;

import app.mvp2.CompletionListener;

import com.pelsavo.novel.bean.classify.ClassifyBean;

public interface ClassifyView extends CompletionListener {
    void showClassify(ClassifyBean bean);

}
