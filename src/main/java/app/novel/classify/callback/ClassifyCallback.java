package app.novel.classify.callback;

import app.novel.category.view.ClassifyItemView;

import com.pelsavo.novel.bean.base.ComBaseBean;
import com.pelsavo.novel.bean.classify.ClassifyBean;
import com.pelsavo.novel.http.HttpCallLinster;
import com.pelsavo.novel.precenter.classify.ClassifyPrecenter;

/**
 * Delivers classify item results to a ClassifyItemView obtained through the presenter's static
 * accessors.
 */
public class ClassifyCallback implements HttpCallLinster {
    public final ClassifyPrecenter precenter;

    public ClassifyCallback(ClassifyPrecenter classifyPrecenter) {
        this.precenter = classifyPrecenter;
    }

    @Override
    public void success(ComBaseBean classifyBeanComBaseBean) {
        // The view is null-checked before each call. The cast assumes it implements
        // ClassifyItemView.
        if (ClassifyPrecenter.getView6(precenter) != null) {
            ((ClassifyItemView) ClassifyPrecenter.getView7(precenter)).showClassifyItem((ClassifyBean) classifyBeanComBaseBean.getData());
        }
    }

    @Override
    public void errorMsg(String msg) {
        // On error the view also gets complete() right after onError, in addition to any later
        // complete() callback.
        if (ClassifyPrecenter.getView3(precenter) != null) {
            ((ClassifyItemView) ClassifyPrecenter.getView4(precenter)).onError(msg);
            ((ClassifyItemView) ClassifyPrecenter.getView5(precenter)).complete();
        }
    }

    @Override
    public void complete() {
        if (ClassifyPrecenter.getView(precenter) != null) {
            ((ClassifyItemView) ClassifyPrecenter.getView2(precenter)).complete();
        }
    }
}
