/*
 * Confirmation dialog for ad-free reading time. onCreate inflates the layout, wires the close icon
 * and the OK button to their own listeners, sizes the window and sets
 * ComNoAdSuccessDismissListener. The minutes text is filled in afterwards through setTimeText.
 */
package com.pelsavo.novel.customview.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import app.dialog.listener.ComNoAdSuccessCloseClick;
import app.dialog.listener.ComNoAdSuccessDismissListener;
import app.dialog.listener.ComNoAdSuccessOkClick;
import app.nav.ScreenHelper;

import com.pelsavo.novel.R;

/**
 * 免广告成功：告诉用户接下来多少分钟没有广告
 */
public class ComNoAdSuccessDialog extends Dialog {
    public Context context;
    /**
     * Assigned only in onCreate, so it stays null until the dialog is first shown.
     */
    public TextView timeTv;

    public ComNoAdSuccessDialog(Context context) {
        super(context, R.style.Mydialog);
        this.context = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.com_noad_success_dailog_layout);
        timeTv = findViewById(R.id.noad_success_time_tv);
        findViewById(R.id.noad_success_iv).setOnClickListener(new ComNoAdSuccessCloseClick(this));
        findViewById(R.id.noad_success_btn).setOnClickListener(new ComNoAdSuccessOkClick(this));
        setCanceledOnTouchOutside(true);
        Window window = getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // Three quarters of the short screen side reported by ScreenHelper, truncated to int.
        layoutParams.width = (int) (ScreenHelper.getInstance(context).screenShortSide / 4 * 3);
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(layoutParams);
        setOnDismissListener(new ComNoAdSuccessDismissListener(this));
    }

    /**
     * 在 show() 之后调用
     */
    public void setTimeText(String minutes) {
        // timeTv is null until show() has run onCreate. minutes is inserted as given, so "30"
        // gives 恭喜获得30分钟免广告阅读.
        timeTv.setText("恭喜获得" + minutes + "分钟免广告阅读");
    }
}
