/*
 * Handles the server's reply after a reading channel is picked in HomeChannelView. complete()
 * dismisses the loading dialog, and an error is shown as a toast. On success it closes the bottom
 * dialog, shows a toast and calls homeChannelCall with 1. It then stores selectType as the
 * logged-in user's attribution, sets the reader page style, posts an EventBus message, and saves
 * selectType and the view's tags under keys prefixed by the user id.
 */
package app.home.listeners;

import app.core2.SystemInfoStore;
import app.core2.UserSession;

import com.privalix.baseapplib.BaseApplication;
import com.pelsavo.novel.bean.base.ComBaseBean;
import com.pelsavo.novel.bean.login.UserInfoBean;
import com.pelsavo.novel.customview.home.HomeChannelView;
import com.pelsavo.novel.http.HttpCallLinster;
import com.pelsavo.novel.pagereader.utils.ReadSettingManager;

import app.events.EventMessage;
import app.util.dialog.DialogUtil;
import org.greenrobot.eventbus.EventBus;

public class ChannelSelectCallback implements HttpCallLinster {
    public final HomeChannelView homeChannelView;

    public ChannelSelectCallback(HomeChannelView homeChannelView) {
        this.homeChannelView = homeChannelView;
    }

    @Override
    public void complete() {
        DialogUtil.dismissDialog(homeChannelView.dialog);
    }

    @Override
    public void errorMsg(String msg) {
        BaseApplication.getInstance().showToast(msg);
    }

    @Override
    public void success(ComBaseBean bean) {
        homeChannelView.buttomDialogView.dismiss();
        BaseApplication.getInstance().showToast("已设置，在我的页面可改");
        homeChannelView.homeChannelCall.call(1);
        // Only a logged-in user has stored user info to update; the uid-prefixed keys below are
        // written in either case.
        if (UserSession.getInstance().isLogin()) {
            UserInfoBean userInfoBean = UserSession.getUserInfo();
            userInfoBean.setAttribution(homeChannelView.selectType);
            UserSession.saveUserInfo(userInfoBean);
        }

        ReadSettingManager readSettingManager = ReadSettingManager.getInstance();
        // selectType 1 gives page style 0 and the event homechanneltype1; any other value gives
        // style 6 and homechanneltype2.
        if (homeChannelView.selectType == 1) {
            readSettingManager.setPageStyle(0);
            EventBus.getDefault().post(new EventMessage("homechanneltype1", new Object()));
        } else {
            readSettingManager.setPageStyle(6);
            EventBus.getDefault().post(new EventMessage("homechanneltype2", new Object()));
        }
        SystemInfoStore.getInstance().putInt(UserSession.getInstance().getUid() + "yukepianhao", homeChannelView.selectType);
        SystemInfoStore.getInstance().putString(UserSession.getInstance().getUid() + "yukepianhaotags", homeChannelView.getTags());
    }
}
