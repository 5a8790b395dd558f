/*
 * When a read-task report succeeds, stores the current uid under "addbooktask" so AddBookCallback
 * skips reporting again for this user, then opens H5 page 12; failures are ignored.
 */
package app.core2;

import android.content.Context;

import com.pelsavo.novel.bean.base.ComBaseBean;
import com.pelsavo.novel.http.HttpCallLinster;

import app.nav.JumpRouter;

public final class AddBookTaskCallback implements HttpCallLinster {
    public final Context context;

    public AddBookTaskCallback(Context context) {
        this.context = context;
    }

    @Override
    public void success(ComBaseBean bean) {
        SystemInfoStore.getInstance().putString("addbooktask",UserSession.getInstance().getUid());
        JumpRouter.openH5Page(context, 12, null);
    }
    @Override
    public void errorMsg(String code) {
    }

    @Override
    public void complete() {
    }
}
