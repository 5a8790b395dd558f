/*
 * Confirm click in LogoutDialog: sends the logout request with a LogoutConfirmCallback that holds
 * this listener, and that callback later reaches the dialog through the public field.
 */
package app.dialog.listener;

import android.view.View;

import com.pelsavo.novel.customview.dialog.LogoutDialog;

import app.core2.ApiRequests;

public class LogoutClickListener implements View.OnClickListener {
    public final LogoutDialog dialog;

    public LogoutClickListener(LogoutDialog dialog){
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        ApiRequests.logout(dialog.activity, new LogoutConfirmCallback(this));
    }
}
