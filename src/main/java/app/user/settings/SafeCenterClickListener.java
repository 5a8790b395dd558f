/*
 * Click action for the account-security row: a logged-in user gets SafeActivity started from the
 * stored activity, and anyone else is sent to LoginActivity through its invoke helper with code 1.
 */
package app.user.settings;

import android.app.Activity;
import android.content.Intent;

import app.click.ClickListener;
import app.core2.UserManager;

import com.pelsavo.novel.ui.login.LoginActivity;
import com.pelsavo.novel.ui.user.activity.SafeActivity;

public class SafeCenterClickListener implements ClickListener {
    public final UserSetAdapter adapter;
    public final Activity activity;

    public SafeCenterClickListener(UserSetAdapter adapter, Activity parent) {
        this.adapter = adapter;
        this.activity = parent;
    }

    @Override
    public void onClick() {
        // Login state is read when the tap happens, so a login done after binding takes effect
        // without rebinding.
        if (UserManager.getInstance().isLogin()) {
            Intent safeIntent = new Intent(activity, SafeActivity.class);
            activity.startActivity(safeIntent);
        } else {
            LoginActivity.invoke(adapter.context, 1);
        }
    }
}
