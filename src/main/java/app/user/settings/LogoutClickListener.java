/*
 * Click action for the logout button that shows a LogoutDialog with the Mydialog style; the
 * adapter's context is cast to Activity and must be one.
 */
package app.user.settings;

import android.app.Activity;

import app.click.ClickListener;

import com.pelsavo.ad.R;
import com.pelsavo.novel.customview.dialog.LogoutDialog;

public class LogoutClickListener implements ClickListener {
    public final UserSetAdapter adapter;

    public LogoutClickListener(UserSetAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick() {
        LogoutDialog logoutDialog = new LogoutDialog((Activity) adapter.context, R.style.Mydialog);
        logoutDialog.show();
    }
}
