/*
 * Handles the device start reply and chooses the login path. It stores the returned dev in the
 * session and the system store, then picks by saved state: a token leads to authLogin, a uid
 * without a token leads to guestLogin, and neither leads to guestRegister. Only the register path
 * passes the callback on. Here a null reply, an error or an exception reports 2.
 */
package app.core2;

import android.text.TextUtils;

import com.pelsavo.novel.bean.base.ComBaseBean;
import com.pelsavo.novel.bean.login.StartDeviceBean;
import com.pelsavo.novel.http.HttpCallLinster;

import app.callbacks.IndexCallback;
import ad.download.DebugLog;

public final class StartDeviceCallback implements HttpCallLinster {
    public final IndexCallback callback;

    public StartDeviceCallback(IndexCallback callback) {
        this.callback = callback;
    }

    @Override
    public void success(ComBaseBean t) {
        try {
            if (t!=null){
                DebugLog.error("ssss=="+DeviceInfo.getSid());
                StartDeviceBean bean = (StartDeviceBean) t.getData();
                UserSession.setDevice(bean.getDev());
                UserSession.getInstance().setDev(bean.getDev());
                SystemInfoStore.getInstance().saveDeviceBean(bean);
                DebugLog.error("启动成功");
                //1.有token，直接authLogin
                if (TextUtils.isEmpty(UserSession.getInstance().getToken())) {
                    //2.有游客uid,执行游客登录
                    if (TextUtils.isEmpty(UserSession.getInstance().getUid())) {
                        DebugLog.error("游客注册");
                        // 没有uid，游客注册；
                        ApiRequests.guestRegister(callback);
                    } else {
                        DebugLog.error("游客登录");
                        ApiRequests.guestLogin();
                    }
                } else {
                    // The callback is not handed to authLogin or guestLogin, so on these paths it
                    // hears nothing from this class.
                    ApiRequests.authLogin();
                }
            }else{
                if (callback != null) {
                    callback.call(2);
                }
            }
        } catch (Exception e) {
            if (callback != null) {
                callback.call(2);
            }
        }
    }

    @Override
    public void errorMsg(String code) {
        DebugLog.error(code);
        if (callback != null) {
            callback.call(2);
        }
    }

    @Override
    public void complete() {
    }
}
