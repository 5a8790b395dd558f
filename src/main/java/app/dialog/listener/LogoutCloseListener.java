/*
 * Cancel control of LogoutDialog; it only dismisses, sending no logout request and leaving the
 * user session untouched.
 */
package app.dialog.listener;

import android.view.View;

import com.pelsavo.novel.customview.dialog.LogoutDialog;

public class LogoutCloseListener implements View.OnClickListener {
    private final LogoutDialog dialog;

    public LogoutCloseListener(LogoutDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
