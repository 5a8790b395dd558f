/*
 * Handles the response that carries the close-ad dialog texts: success copies the video and VIP
 * texts into the dialog's two text views, and errors are only logged.
 */
package app.ui.advert.listener;

import ad.download.DebugLog;

import com.pelsavo.novel.bean.adver.GetClodeTjBean;
import com.pelsavo.novel.bean.base.ComBaseBean;
import com.pelsavo.novel.customview.advertisement.CloseAdverTisementView;
import com.pelsavo.novel.http.HttpCallLinster;

// 把 GetClodeTjBean 的文案填入弹窗
public class ClodeTjCallback implements HttpCallLinster {
    public final CloseAdverTisementView adverView;
    public ClodeTjCallback(CloseAdverTisementView v) { this.adverView = v; }
    @Override
    public void errorMsg(String msg) {
        DebugLog.error(msg);
    }

    @Override
    public void success(ComBaseBean comBaseBean) {
        // The response data is cast straight to GetClodeTjBean, so any other data type throws
        // ClassCastException.
        GetClodeTjBean getClodeTjBean = (GetClodeTjBean) comBaseBean.getData();
        adverView.tv1.setText(getClodeTjBean.getSee_video());
        adverView.tv2.setText(getClodeTjBean.getOpen_vip());
    }

    @Override
    public void complete() {
    }

}
