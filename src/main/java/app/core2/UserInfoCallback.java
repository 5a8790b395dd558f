/*
 * Merges fetched user info into the current session. The new UserInfoBean takes the session's uid,
 * token and dev, is saved, and progress 1 is reported. If no user info was saved before, the reply
 * is dropped and the callback never runs.
 */
package app.core2;

import com.pelsavo.novel.bean.base.ComBaseBean;
import com.pelsavo.novel.bean.login.UserInfoBean;
import com.pelsavo.novel.http.HttpCallLinster;

import app.callbacks.ProgressCallback;

public final class UserInfoCallback implements HttpCallLinster {
    public final ProgressCallback callback;

    public UserInfoCallback(ProgressCallback callback) {
        this.callback = callback;
    }

    @Override
    public void success(ComBaseBean bean) {
        UserInfoBean userInfoBean = (UserInfoBean) bean.getData();
        if (UserSession.getUserInfo()!=null){
            userInfoBean.setUid(""+UserSession.getInstance().getUid());
            userInfoBean.setToken(UserSession.getInstance().getToken());
            userInfoBean.setDev(UserSession.getInstance().getDev());
            UserSession.saveUserInfo(userInfoBean);
            if (callback != null) {
                callback.onProgress(1);
            }
        }
    }

    @Override
    public void errorMsg(String code) {
    }

    @Override
    public void complete() {
    }
}
