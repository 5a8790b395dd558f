/*
 * Logout confirmation whose theme is chosen by the caller. The constructor sets the layout and
 * gives OK and cancel separate listeners that receive this dialog; the window is not resized.
 */
package com.pelsavo.novel.customview.dialog;

import android.app.Activity;
import android.app.Dialog;

import app.dialog.listener.LogoutClickListener;
import app.dialog.listener.LogoutCloseListener;

import com.pelsavo.novel.R;

/**
 * 退出登录确认
 */
public class LogoutDialog extends Dialog {
    public Activity activity;

    public LogoutDialog(Activity activity, int theme) {
        super(activity, theme);
        this.activity = activity;
        setContentView(R.layout.logout_dialog_layout);
        findViewById(R.id.logout_dialog_ok_tv).setOnClickListener(new LogoutClickListener(this));
        findViewById(R.id.logout_dialog_cancel_tv).setOnClickListener(new LogoutCloseListener(this));
    }
}
