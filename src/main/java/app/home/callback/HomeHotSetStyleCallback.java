/*
 * Applies the channel type given at construction once the request succeeds: a toast, the logged-in
 * user's stored attribution, the reader page style, an EventBus message and a per-uid value in
 * SystemInfoStore, then the view. Errors only show a toast. The side effects run even when mView
 * is null; the view is checked just before it is called.
 */
package app.home.callback;

import app.core2.SystemInfoStore;
import app.core2.UserSession;

import com.privalix.baseapplib.BaseApplication;
import com.pelsavo.novel.bean.base.ComBaseBean;
import com.pelsavo.novel.bean.login.UserInfoBean;
import com.pelsavo.novel.http.HttpCallLinster;
import com.pelsavo.novel.pagereader.utils.ReadSettingManager;
import com.pelsavo.novel.precenter.home.HomeHotPrecenter;

import app.events.EventMessage;
import app.novel.home.view.HomeClassView;
import org.greenrobot.eventbus.EventBus;

public class HomeHotSetStyleCallback implements HttpCallLinster {
    public final HomeHotPrecenter presenter;

    /**
     * Selects the branch in success: 1 gives page style 0 and event homechanneltype1; every other
     * value gives style 6 and homechanneltype2.
     */
    public final int channelType;

    public HomeHotSetStyleCallback(HomeHotPrecenter precenter, int channelType) {
        this.presenter = precenter;
        this.channelType = channelType;
    }

    @Override
    public void complete() {
        if (presenter.mView != null) {
            ((HomeClassView) presenter.mView).complete();
        }
    }

    @Override
    public void errorMsg(String errorMsg) {
        BaseApplication.getInstance().showToast(errorMsg);
    }


    @Override
    public void success(ComBaseBean comBaseBean) {
        BaseApplication.getInstance().showToast("已设置，在我的页面可改");
        // Only a logged-in session has stored user info to update.
        if (UserSession.getInstance().isLogin()) {
            UserInfoBean userInfoBean = UserSession.getUserInfo();
            userInfoBean.setAttribution(channelType);
            UserSession.saveUserInfo(userInfoBean);
        }
        ReadSettingManager readSettingManager = ReadSettingManager.getInstance();

        if (channelType == 1) {
            readSettingManager.setPageStyle(0);
            EventBus.getDefault().post(new EventMessage("homechanneltype1", new Object()));
        } else {
            readSettingManager.setPageStyle(6);
            EventBus.getDefault().post(new EventMessage("homechanneltype2", new Object()));
        }
        // Key is the uid followed by a fixed suffix, so each user keeps a separate value; uid 42
        // writes under 42yukepianhao.
        SystemInfoStore.getInstance().putInt(UserSession.getInstance().getUid() + "yukepianhao", channelType);
        if (presenter.mView != null) {
            ((HomeClassView) presenter.mView).onChannelTypeSaved();
        }

    }
}
