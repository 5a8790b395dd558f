package app.home.callback;

import com.pelsavo.novel.bean.base.ComBaseBean;
import com.pelsavo.novel.bean.home.HomeChannelBean;
import com.pelsavo.novel.http.HttpCallLinster;
import com.pelsavo.novel.precenter.home.HomePrecenter;

import app.novel.home.view.HomeChannelView2;
import app.util.DebugLog;

import java.util.ArrayList;

/**
 * Delivers the home channel list to the presenter's HomeChannelView2.
 */
public class HomeChannelCallback implements HttpCallLinster {
    public final HomePrecenter presenter;

    public HomeChannelCallback(HomePrecenter precenter) {
        this.presenter = precenter;
    }

    @Override
    public void complete() {
        if (HomePrecenter.getView(presenter) == null) {
            return;
        }
        ((HomeChannelView2) HomePrecenter.getView2(presenter)).complete();
    }

    @Override
    public void errorMsg(String errorMsg) {

        if (HomePrecenter.getView5(presenter) == null) {
            return;
        }
        ((HomeChannelView2) HomePrecenter.getView6(presenter)).showError(errorMsg);


    }

    @Override
    public void success(ComBaseBean comBaseBean) {
        // This logs at error level on every success, before the view check, so it logs even with
        // no view attached.
        DebugLog.error("成功");
        if (HomePrecenter.getView7(presenter) == null) {
            return;
        }
        // The data goes on unchecked, so a null list reaches showChannels as null.
        ArrayList<HomeChannelBean> channelBeanList = (ArrayList<HomeChannelBean>) comBaseBean.getData();
        ((HomeChannelView2) HomePrecenter.getView8(presenter)).showChannels(channelBeanList);
    }
}
