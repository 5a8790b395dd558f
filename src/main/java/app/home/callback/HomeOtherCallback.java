/*
 * Sends a HomeOtherPrecenter request's outcome to its view as CommonDataView, with each method
 * returning first if mView is null.
 */
package app.home.callback;

import com.pelsavo.novel.bean.base.ComBaseBean;
import com.pelsavo.novel.bean.base.ComOutData;
import com.pelsavo.novel.http.HttpCallLinster;
import com.pelsavo.novel.precenter.home.HomeOtherPrecenter;

import app.novel.home.view.CommonDataView;

public class HomeOtherCallback implements HttpCallLinster {
    public final HomeOtherPrecenter presenter;

    public HomeOtherCallback(HomeOtherPrecenter precenter) {
        this.presenter = precenter;
    }

    @Override
    public void complete() {
        if (presenter.mView == null) {
            return;
        }
        ((CommonDataView) presenter.mView).complete();
    }

    @Override
    public void errorMsg(String errorMsg) {
        if (presenter.mView == null) {
            return;
        }
        ((CommonDataView) presenter.mView).showError(errorMsg);


    }

    @Override
    public void success(ComBaseBean comBaseBean) {
        if (presenter.mView == null) {
            return;
        }
        // The raw ComOutData cast matches HomeOtherOutTypeToken, which leaves the wrapped data
        // type unparameterized.
        ComOutData comOutData = (ComOutData) comBaseBean.getData();
        // Null data is skipped, so such a success makes no showCommonData call and the view keeps
        // what it showed.
        if (comOutData == null) {
            return;
        }
        ((CommonDataView) presenter.mView).showCommonData(comOutData);

    }
}
