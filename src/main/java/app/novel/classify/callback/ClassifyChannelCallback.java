/*
 * Delivers a classification channel request's result to the classify view held by the channel
 * presenter: the ClassifyBean on success, the message on error, and a completion call.
 */
package app.novel.classify.callback;

import app.novel.category.view.ClassifyView;

import com.pelsavo.novel.bean.base.ComBaseBean;
import com.pelsavo.novel.bean.classify.ClassifyBean;
import com.pelsavo.novel.http.HttpCallLinster;
import com.pelsavo.novel.precenter.classify.ClassifyChannelPrecenter;

public class ClassifyChannelCallback implements HttpCallLinster {
    public final ClassifyChannelPrecenter precenter;

    public ClassifyChannelCallback(ClassifyChannelPrecenter classifyChannelPrecenter) {
        this.precenter = classifyChannelPrecenter;
    }

    @Override
    public void success(ComBaseBean classifyBeanComBaseBean) {
        if (precenter.mView != null) {
            ((ClassifyView) precenter.mView).showClassify((ClassifyBean) classifyBeanComBaseBean.getData());
        }
    }

    @Override
    public void errorMsg(String msg) {
        // Unlike the item callback, an error here does not call complete; that is left to
        // complete() below.
        if (precenter.mView != null) {
            ((ClassifyView) precenter.mView).onError(msg);
        }
    }

    @Override
    public void complete() {
        // Ignored when the view is gone.
        if (precenter.mView != null) {
            ((ClassifyView) precenter.mView).complete();
        }
    }
}
