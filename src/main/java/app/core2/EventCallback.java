/*
 * On success, posts an IndexValueHolder(1) on the default EventBus, then reports 1 to the optional
 * callback and swallows anything that call throws. On error it shows the message and reports 2
 * only when a callback was given. Without a callback the error is silent.
 */
package app.core2;

import com.privalix.baseapplib.BaseApplication;
import com.pelsavo.novel.bean.base.ComBaseBean;
import com.pelsavo.novel.http.HttpCallLinster;

import app.events.IndexValueHolder;

public final class EventCallback implements HttpCallLinster {
    public final ApiRequests.ResultCallback callback;

    public EventCallback(ApiRequests.ResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void success(ComBaseBean bean) {
        org.greenrobot.eventbus.EventBus.getDefault().post(new IndexValueHolder(1));
        if (callback != null) {
            try {
                callback.call(1);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void errorMsg(String code) {
        if (callback != null) {
            BaseApplication.getInstance().showToast(code);
            callback.call(2);
        }
    }

    @Override
    public void complete() {
    }
}
