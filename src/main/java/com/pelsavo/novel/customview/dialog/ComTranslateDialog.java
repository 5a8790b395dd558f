/*
 * Confirm-or-cancel dialog built entirely in its constructor, so setDesText works before show.
 * Both buttons route to onClick, with this dialog as the listener.
 */
package com.pelsavo.novel.customview.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.pelsavo.novel.R;

/**
 * 提示后跳转：确定时回调 callback（如打开QQ）
 */
public class ComTranslateDialog extends Dialog implements View.OnClickListener {
    public TextView desTv;
    public ComTranslateCallBack comTranslateCallBack;

    public ComTranslateDialog(Context context) {
        super(context, R.style.Mydialog);
        setContentView(R.layout.com_translate_dialog_layout);
        desTv = findViewById(R.id.com_translate_des_tv);
        findViewById(R.id.com_translate_ok_tv).setOnClickListener(this);
        findViewById(R.id.com_translate_cancel_tv).setOnClickListener(this);
    }

    public void setDesText(String des) {
        desTv.setText(des);
    }

    public void setComTranslateCallBack(ComTranslateCallBack comTranslateCallBack) {
        this.comTranslateCallBack = comTranslateCallBack;
    }

    @Override
    public void onClick(View v) {
        // Only the OK button runs the callback, and only when one is set. Cancel, or OK with no
        // callback, just dismisses.
        if (v.getId() == R.id.com_translate_ok_tv && comTranslateCallBack != null) {
            comTranslateCallBack.callback();
        }
        // Runs for both buttons, after the callback when there is one.
        dismiss();
    }

    public interface ComTranslateCallBack {
        void callback();
    }
}
