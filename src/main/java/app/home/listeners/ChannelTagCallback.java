/*
 * Fills HomeChannelView's two tag lists from a channel tag response: attr_1 goes to addData and
 * attr_2 to addData2. Errors are shown as a toast, and complete() does nothing.
 */
package app.home.listeners;

import com.privalix.baseapplib.BaseApplication;
import com.pelsavo.novel.bean.base.ComBaseBean;
import com.pelsavo.novel.bean.home.HomeChannelTagBean;
import com.pelsavo.novel.customview.home.HomeChannelView;
import com.pelsavo.novel.http.HttpCallLinster;

public class ChannelTagCallback implements HttpCallLinster {
    public final HomeChannelView homeChannelView;

    public ChannelTagCallback(HomeChannelView homeChannelView) {
        this.homeChannelView = homeChannelView;
    }

    @Override
    public void errorMsg(String msg) {
        BaseApplication.getInstance().showToast(msg);
    }

    @Override
    public void success(ComBaseBean bean) {
        // bean itself is not null-checked here, but a missing payload or a missing tag object
        // skips both lists and leaves the view as it was.
        HomeChannelTagBean homeChannelTagBean = (HomeChannelTagBean) bean.getData();
        if (homeChannelTagBean != null) {
            HomeChannelTagBean.ChannelTagBean tag = homeChannelTagBean.getTag();
            if (tag != null) {
                homeChannelView.addData(tag.getAttr_1());
                homeChannelView.addData2(tag.getAttr_2());
            }

        }
    }

    @Override
    public void complete() {

    }
}
