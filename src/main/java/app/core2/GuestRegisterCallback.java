/*
 * Finishes guest registration. The reply's StartDeviceBean supplies the uid and dev, which are
 * saved as the login, set on the session and announced with an IndexValueHolder(1) event. Then H5
 * page 10 opens with showType "2", channels are fetched and the callback gets 1. A null reply, an
 * error or any exception reports 2 instead.
 */
package app.core2;

import com.privalix.baseapplib.BaseApplication;
import com.pelsavo.novel.bean.base.ComBaseBean;
import com.pelsavo.novel.bean.login.StartDeviceBean;
import com.pelsavo.novel.http.HttpCallLinster;

import java.util.HashMap;

import app.callbacks.IndexCallback;
import app.events.IndexValueHolder;
import app.nav.JumpRouter;
import ad.download.DebugLog;

public final class GuestRegisterCallback implements HttpCallLinster {
    public final IndexCallback callback;

    public GuestRegisterCallback(IndexCallback callback) {
        this.callback = callback;
    }

    @Override
    public void success(ComBaseBean dat) {
        try {
            if (dat!=null){
                StartDeviceBean bean = (StartDeviceBean) dat.getData();
                UserSession.saveLogin(bean.getUid(), bean.getDev());
                DebugLog.error("游客注册成功uid=" + bean.getUid());
                org.greenrobot.eventbus.EventBus.getDefault().post(new IndexValueHolder(1));
                HashMap<String, String> map1 = new HashMap<>();
                map1.put("showType", "2");
                UserSession.getInstance().setUid(bean.getUid());
                JumpRouter.openH5Page(BaseApplication.getInstance(), 10, map1);
                ApiRequests.fetchChannels();
                // If anything above throws, the earlier steps such as the saved login and the
                // opened page stay done, yet the catch reports 2.
                if (callback != null) {
                    callback.call(1);
                }
                // Runs after the callback, so an exception here also leads to a second report of 2
                // after 1 was sent.
                EventReporter.checkUidNotEmpty(bean.getUid());
            }else{
                if (callback != null) {
                    callback.call(2);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            if (callback != null) {
                callback.call(2);
            }
        }
    }

    @Override
    public void errorMsg(String errorMgs) {
        if (callback != null) {
            callback.call(2);
        }
    }

    @Override
    public void complete() {
    }
}
