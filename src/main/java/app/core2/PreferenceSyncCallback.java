/*
 * Handles the reply to a preference request. When the data has a non-empty attribution, it stores
 * that as an int and the tags as a string, under keys prefixed with the current uid, so each user
 * keeps separate values. Errors and completion are ignored.
 */
package app.core2;

import android.text.TextUtils;

import com.pelsavo.novel.bean.base.ComBaseBean;
import com.pelsavo.novel.bean.user.PreferenBean;
import com.pelsavo.novel.http.HttpCallLinster;

import ad.download.DebugLog;

public final class PreferenceSyncCallback implements HttpCallLinster {

    @Override
    public void errorMsg(String msg) {

    }

    @Override
    public void success(ComBaseBean value) {
        if (value != null)
            try {
                PreferenBean gg = (PreferenBean) value.getData();
                if (gg != null && !TextUtils.isEmpty(gg.getAttribution())) {
                    // Integer.parseInt throws on a non-numeric attribution, and the catch below
                    // swallows it, so nothing is stored, the tags included.
                    SystemInfoStore.getInstance().putInt(UserSession.getInstance().getUid() + "yukepianhao", Integer.parseInt(gg.getAttribution()));
                    SystemInfoStore.getInstance().putString(UserSession.getInstance().getUid() + "yukepianhaotags", gg.getTags());
                    DebugLog.error("ssssss==" + gg.getTags() + "===" + gg.getAttribution());
                }
            } catch (Exception e) {
            }
    }

    @Override
    public void complete() {

    }

}
