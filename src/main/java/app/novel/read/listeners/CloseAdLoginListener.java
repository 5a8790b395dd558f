/*
 * Close-ad popup button that routes by login state. Logged-in users get H5 page 6 through
 * JumpRouter, and others are sent to LoginActivity with 1. Any PopupManager popup is dismissed
 * first and the bottom view's dialog afterwards, both guarded against null.
 */
package app.novel.read.listeners;

import android.view.View;

import app.core2.UserSession;
import app.nav.JumpRouter;
import app.popup.window.PopupManager;

import com.pelsavo.novel.customview.book.read.CloseAdButtomView;
import com.pelsavo.novel.ui.login.LoginActivity;

/**
 * 关闭广告弹窗中的按钮点击事件：已登录则打开页面，否则去登录
 */
public class CloseAdLoginListener implements View.OnClickListener {

    private final CloseAdButtomView buttomView;
    public CloseAdLoginListener(CloseAdButtomView buttomView) {
        this.buttomView = buttomView;
    }

    @Override
    public void onClick(View v) {

            if (PopupManager.getInstance() != null) {
                PopupManager.getInstance().dismissPopup();
            }
        // Both branches open from buttomView.context, so that context must still be usable when
        // the button is tapped.
        if (UserSession.getInstance().isLogin()) {
            JumpRouter.openH5Page(buttomView.context, 6, null);
        } else {
            LoginActivity.invoke(buttomView.context, 1);
        }
        if (buttomView.dialog != null) {
            buttomView.dialog.dismiss();
        }
    }
}
