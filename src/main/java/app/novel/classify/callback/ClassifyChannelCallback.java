package app.novel.classify.callback;

import app.novel.category.view.ClassifyView;

import com.pelsavo.novel.bean.base.ComBaseBean;
import com.pelsavo.novel.bean.classify.ClassifyBean;
import com.pelsavo.novel.http.HttpCallLinster;
import com.pelsavo.novel.precenter.classify.ClassifyChannelPrecenter;

/**
 * Routes classify-channel results to a ClassifyView obtained through the presenter's static
 * accessors.
 */
public class ClassifyChannelCallback implements HttpCallLinster {
    public final ClassifyChannelPrecenter precenter;

    public ClassifyChannelCallback(ClassifyChannelPrecenter classifyChannelPrecenter) {
        this.precenter = classifyChannelPrecenter;
    }

    @Override
    public void success(ComBaseBean classifyBeanComBaseBean) {
        // The view is null-checked before each call. The cast assumes it implements ClassifyView.
        if (ClassifyChannelPrecenter.getView(precenter) != null) {
            ((ClassifyView) ClassifyChannelPrecenter.getView2(precenter)).showClassify((ClassifyBean) classifyBeanComBaseBean.getData());
        }
    }

    @Override
    public void errorMsg(String msg) {
        if (ClassifyChannelPrecenter.getView3(precenter) != null) {
            ((ClassifyView) ClassifyChannelPrecenter.getView4(precenter)).onError(msg);
        }
    }

    @Override
    public void complete() {
        if (ClassifyChannelPrecenter.getView5(precenter) != null) {
            ((ClassifyView) ClassifyChannelPrecenter.getView6(precenter)).complete();
        }
    }
}
