package app.core2;

import com.pelsavo.novel.bean.base.ComBaseBean;
import com.pelsavo.novel.bean.login.StartDeviceBean;
import com.pelsavo.novel.http.HttpCallLinster;

import ad.download.DebugLog;

/**
 * Callback for guest login.
 */
public final class GuestLoginCallback implements HttpCallLinster {

    /**
     * Any exception is logged and reported, including null data or data that is not a
     * StartDeviceBean, so a bad response leaves the session untouched.
     */
    @Override
    public void success(ComBaseBean bean) {
        try {
            if (bean != null) {
                StartDeviceBean startDevice = (StartDeviceBean) bean.getData();
                UserSession.saveLogin(startDevice.getUid(), startDevice.getDev());
                DebugLog.error("游客登录成功==" + UserSession.getInstance().getUid());
                UserSession.getInstance().setUid(startDevice.getUid());
                // Channels are fetched only after the new guest uid has been stored.
                ApiRequests.fetchChannels();
                EventReporter.checkUidNotEmpty(startDevice.getUid());
            }
        } catch (Exception e) {
            e.printStackTrace();
            EventReporter.reportError("guestLogin==" + e.toString());
        }
    }

    @Override
    public void errorMsg(String msg) {
    }

    @Override
    public void complete() {
    }
}
