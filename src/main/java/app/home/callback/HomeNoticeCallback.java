/*
 * Passes the outcome of a HomePrecenter request to its view as HomeChannelNoticeView, returning
 * early from every method when mView is null.
 */
package app.home.callback;

import com.pelsavo.novel.bean.base.ComBaseBean;
import com.pelsavo.novel.bean.user.NoticeBean;
import com.pelsavo.novel.http.HttpCallLinster;
import com.pelsavo.novel.precenter.home.HomePrecenter;

import app.novel.home.view.HomeChannelNoticeView;

/**
 * Delivers the home notice to the same HomeChannelNoticeView that shows the channels.
 */
public class HomeNoticeCallback implements HttpCallLinster {
    public final HomePrecenter presenter;

    public HomeNoticeCallback(HomePrecenter precenter) {
        this.presenter = precenter;
    }

    @Override
    public void complete() {
        if (presenter.mView == null) {
            return;
        }
        ((HomeChannelNoticeView) presenter.mView).complete();
    }

    @Override
    public void errorMsg(String errorMsg) {

        if (presenter.mView == null) {
            return;
        }
        ((HomeChannelNoticeView) presenter.mView).showError(errorMsg);

    }

    @Override
    public void success(ComBaseBean comBaseBean) {
        if (presenter.mView == null) {
            return;
        }
        // Data is cast straight to NoticeBean, matching HomeNoticeTypeToken; any other parsed type
        // throws ClassCastException here.
        NoticeBean openBean = (NoticeBean) comBaseBean.getData();
        ((HomeChannelNoticeView) presenter.mView).showNotice(openBean);
    }
}
