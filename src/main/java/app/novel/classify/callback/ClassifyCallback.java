/*
 * Delivers a classification request's result to the classify item view: the ClassifyBean on
 * success, or the message on error.
 */
package app.novel.classify.callback;

import app.novel.category.view.ClassifyItemView;

import com.pelsavo.novel.bean.base.ComBaseBean;
import com.pelsavo.novel.bean.classify.ClassifyBean;
import com.pelsavo.novel.http.HttpCallLinster;
import com.pelsavo.novel.precenter.classify.ClassifyPrecenter;

public class ClassifyCallback implements HttpCallLinster {
    public final ClassifyPrecenter precenter;

    public ClassifyCallback(ClassifyPrecenter classifyPrecenter) {
        this.precenter = classifyPrecenter;
    }

    @Override
    public void success(ComBaseBean classifyBeanComBaseBean) {
        if (precenter.mView != null) {
            ((ClassifyItemView) precenter.mView).showClassifyItem((ClassifyBean) classifyBeanComBaseBean.getData());
        }
    }

    @Override
    public void errorMsg(String msg) {
        // An error reports the message and then calls the view's complete itself, so the view
        // finishes without waiting for complete() below.
        if (precenter.mView != null) {
            ((ClassifyItemView) precenter.mView).onError(msg);
            ((ClassifyItemView) precenter.mView).complete();
        }
    }

    @Override
    public void complete() {
        // Completion also reaches the view only while it is attached.
        if (precenter.mView != null) {
            ((ClassifyItemView) precenter.mView).complete();
        }
    }
}
