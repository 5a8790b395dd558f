/*
 * Applies saved preferences once the request succeeds. It stores the selected type and tags on the
 * logged-in user and per uid in SystemInfoStore, then picks the page style and home channel event
 * from the type. Finally it toasts and closes the page.
 */
package app.user.listeners;

import app.core2.SystemInfoStore;
import app.core2.UserSession;
import app.events.EventMessage;

import com.privalix.baseapplib.BaseApplication;
import com.pelsavo.novel.bean.base.ComBaseBean;
import com.pelsavo.novel.bean.login.UserInfoBean;
import com.pelsavo.novel.http.HttpCallLinster;
import com.pelsavo.novel.pagereader.utils.ReadSettingManager;
import com.pelsavo.novel.ui.user.activity.PreferenceActivity;

import org.greenrobot.eventbus.EventBus;

/**
 * 偏好保存成功：记下性别与标签，切换阅读样式并通知首页按新频道刷新
 */
public class SaveSettingsCallback implements HttpCallLinster {
    public final PreferenceActivity activity;

    public SaveSettingsCallback(PreferenceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void success(ComBaseBean bean) {
        int selectType = PreferenceActivity.getSelectType(activity);
        String tags = PreferenceActivity.collectTags(activity);
        // Only a logged-in user's info bean is updated, and getUserInfo must then return non-null.
        if (UserSession.getInstance().isLogin()) {
            UserInfoBean userInfoBean = UserSession.getUserInfo();
            userInfoBean.setAttribution(selectType);
            userInfoBean.tags = tags;
            UserSession.saveUserInfo(userInfoBean);
        }
        // These writes run for logged-out users too. Keys are the uid plus a suffix, so each uid
        // keeps its own values: uid 42 gives "42yukepianhao" and "42yukepianhaotags".
        SystemInfoStore.getInstance().putInt(UserSession.getInstance().getUid() + "yukepianhao", selectType);
        SystemInfoStore.getInstance().putString(UserSession.getInstance().getUid() + "yukepianhaotags", tags);
        // Type 1 gives page style 0 and "homechanneltype1". Any other type, such as 2, gives style
        // 6 and "homechanneltype2".
        if (selectType == 1) {
            ReadSettingManager.getInstance().setPageStyle(0);
            EventBus.getDefault().post(new EventMessage("homechanneltype1", new Object()));
        } else {
            ReadSettingManager.getInstance().setPageStyle(6);
            EventBus.getDefault().post(new EventMessage("homechanneltype2", new Object()));
        }
        BaseApplication.getInstance().showToast("保存成功");
        activity.finish();
    }

    @Override
    public void errorMsg(String msg) {
        BaseApplication.getInstance().showToast(msg);
    }

    @Override
    public void complete() {
        activity.dismissLoadDialog();
    }
}
