/*
 * Login prompt whose content, click listeners and dismiss listener are set in the constructor.
 * Window size, animation and cancel-on-outside-touch are applied later in onCreate. Because the
 * views exist from construction, setTxt works before or after show. The button, the close icon and
 * the dismiss listener each receive this dialog.
 */
package com.pelsavo.novel.customview.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import app.dialog.listener.GotoLoginClickListener;
import app.dialog.listener.GotoLoginCloseListener;
import app.dialog.listener.GotoLoginDismissListener;

import com.pelsavo.novel.R;

//去登录提示弹窗
public class GotoLoginDialog extends Dialog {
    public Context context;
    public TextView titleTv;
    public TextView msgTv;
    public TextView btn;

    public GotoLoginDialog(Context context) {
        super(context, R.style.Mydialog);
        this.context = context;
        // Setting the content here rather than in onCreate is what lets titleTv, msgTv and btn be
        // used right after construction.
        setContentView(R.layout.goto_login_dialog_layout);
        titleTv = findViewById(R.id.goto_login_title_tv);
        msgTv = findViewById(R.id.goto_login_msg_tv);
        btn = findViewById(R.id.goto_login_btn);
        btn.setOnClickListener(new GotoLoginClickListener(this));
        findViewById(R.id.goto_login_close_iv).setOnClickListener(new GotoLoginCloseListener(this));
        setOnDismissListener(new GotoLoginDismissListener(this));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCanceledOnTouchOutside(true);
        Window window = getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        // Short side / 4 * 3, so a 1080 px short side gives 810.
        layoutParams.width = Math.min(dm.widthPixels, dm.heightPixels) / 4 * 3;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.windowAnimations = R.style.MyDialogAnimation;
        window.setAttributes(layoutParams);
    }

    /**
     * Overwrites all three texts on every call; none of them is optional.
     */
    public void setTxt(String title, String msg, String btnTxt) {
        titleTv.setText(title);
        msgTv.setText(msg);
        btn.setText(btnTxt);
    }
}
