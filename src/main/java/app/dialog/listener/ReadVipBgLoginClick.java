/*
 * Click handler that routes by login state. A signed-in user gets H5 page 6 opened through
 * JumpRouter, and a signed-out user goes to LoginActivity with argument 1. The dialog stays open
 * in both cases.
 */
package app.dialog.listener;

import android.view.View;

import app.core2.UserSession;
import app.nav.JumpRouter;

import com.pelsavo.novel.customview.dialog.ReadVipBgDialog;
import com.pelsavo.novel.ui.login.LoginActivity;

public class ReadVipBgLoginClick implements View.OnClickListener {

    public final ReadVipBgDialog readVipBgDialog;

    public ReadVipBgLoginClick(ReadVipBgDialog dialog) {
        this.readVipBgDialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (UserSession.getInstance().isLogin()) {
            JumpRouter.openH5Page(readVipBgDialog.context, 6, null);
        } else {
            LoginActivity.invoke(readVipBgDialog.context, 1);
        }
    }
}
