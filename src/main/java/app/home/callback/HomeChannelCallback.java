/*
 * Receives the outcome of an HTTP request through the HttpCallLinster methods and forwards it to
 * the presenter's mView, cast to HomeChannelNoticeView. Each method first checks mView and
 * silently drops the result when the view is null.
 */
package app.home.callback;

import com.pelsavo.novel.bean.base.ComBaseBean;
import com.pelsavo.novel.bean.home.HomeChannelBean;
import com.pelsavo.novel.http.HttpCallLinster;
import com.pelsavo.novel.precenter.home.HomePrecenter;

import app.novel.home.view.HomeChannelNoticeView;
import ad.download.DebugLog;

import java.util.ArrayList;

/**
 * Delivers the home channel list to the presenter's HomeChannelNoticeView.
 */
public class HomeChannelCallback implements HttpCallLinster {
    public final HomePrecenter presenter;

    public HomeChannelCallback(HomePrecenter precenter) {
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
        // Logged on every success before the view check, so the entry is written even when the
        // result is then dropped.
        DebugLog.error("成功");
        if (presenter.mView == null) {
            return;
        }
        // The cast expects the HomeChannelTypeToken shape; erasure means only ArrayList is checked
        // here, and wrong element types fail later when items are read.
        ArrayList<HomeChannelBean> channelBeanList = (ArrayList<HomeChannelBean>) comBaseBean.getData();
        ((HomeChannelNoticeView) presenter.mView).showChannels(channelBeanList);
    }
}
