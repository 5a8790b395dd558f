/*
 * Handles the reply to the token login: on success it stores the returned uid, dev, token and full
 * user info in UserSession, opens H5 page 10 with showType 2, and checks the uid through
 * EventReporter. Any failure, whether reported by the request or thrown while handling the data,
 * goes through errorMsg. errorMsg shows the message, clears the session, then registers a new
 * guest when no uid remains, or else posts IndexValueHolder(1), logs in as a guest and opens the
 * same page.
 */
package app.core2;

import android.text.TextUtils;

import com.privalix.baseapplib.BaseApplication;
import com.pelsavo.novel.bean.base.ComBaseBean;
import com.pelsavo.novel.bean.login.UserInfoBean;
import com.pelsavo.novel.http.HttpCallLinster;

import java.util.HashMap;

import app.events.IndexValueHolder;
import app.nav.JumpRouter;
import ad.download.DebugLog;
import org.greenrobot.eventbus.EventBus;

/**
 * Callback for auth login.
 */
public final class LoginCallback implements HttpCallLinster {

    @Override
    public void success(ComBaseBean bean) {
        try {
            if (bean != null) {
                // Null data or data of another bean type throws here and falls to the catch, which
                // routes to errorMsg.
                UserInfoBean userInfo = (UserInfoBean) bean.getData();
                UserSession.saveLogin(userInfo.getUid(), userInfo.getDev());
                UserSession.putPref("token", userInfo.getToken());
                UserSession.saveUserInfo(userInfo);
                UserSession.getInstance().setUid(userInfo.getUid());
                UserSession.getInstance().setToken(userInfo.getToken());
                DebugLog.error("正常用户登录成功");
                HashMap<String, String> params = new HashMap<>();
                params.put("showType", "2");
                JumpRouter.openH5Page(BaseApplication.getInstance(), 10, params);
                EventReporter.checkUidNotEmpty(userInfo.getUid());
            }
        } catch (Exception e) {
            e.printStackTrace();
            errorMsg("未知错误");
        }
    }

    @Override
    public void errorMsg(String msg) {
        try {
            BaseApplication.getInstance().showToast(msg);
            UserSession.clear();
            // The uid is read after clear(), so which fallback runs depends on what
            // UserSession.clear leaves in place.
            if (TextUtils.isEmpty(UserSession.getInstance().getUid())) {
                ApiRequests.guestRegister(null);
            } else {
                EventBus.getDefault().post(new IndexValueHolder(1));
                ApiRequests.guestLogin();
                HashMap<String, String> params = new HashMap<>();
                params.put("showType", "2");
                JumpRouter.openH5Page(BaseApplication.getInstance(), 10, params);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void complete() {
    }
}
