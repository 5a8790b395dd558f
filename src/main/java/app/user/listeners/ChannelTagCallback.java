/*
 * Handles the preference tag request. Success hands attr_1 and attr_2 to the activity's two
 * channel lists, errors become a toast, and completion hides the loading view.
 */
package app.user.listeners;

import com.privalix.baseapplib.BaseApplication;
import com.pelsavo.novel.bean.base.ComBaseBean;
import com.pelsavo.novel.bean.home.HomeChannelTagBean;
import com.pelsavo.novel.http.HttpCallLinster;
import com.pelsavo.novel.ui.user.activity.PreferenceActivity;

/**
 * 偏好标签：attr_1 填男频列表，attr_2 填女频列表
 */
public class ChannelTagCallback implements HttpCallLinster {
    public final PreferenceActivity activity;

    public ChannelTagCallback(PreferenceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void success(ComBaseBean bean) {
        // The cast expects data parsed as HomeChannelTagBean, as ChannelTagTypeToken declares; any
        // other data type throws ClassCastException.
        HomeChannelTagBean tagBean = (HomeChannelTagBean) bean.getData();
        // A missing data object or tag leaves both lists untouched.
        if (tagBean != null && tagBean.getTag() != null) {
            PreferenceActivity.addChannelData1(activity, tagBean.getTag().getAttr_1());
            PreferenceActivity.addChannelData2(activity, tagBean.getTag().getAttr_2());
        }
    }

    @Override
    public void errorMsg(String msg) {
        BaseApplication.getInstance().showToast(msg);
    }

    @Override
    public void complete() {
        activity.hideLoadingView();
    }
}
