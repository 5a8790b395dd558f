/*
 * One-button message dialog. onCreate fills in the message text and labels the button 重试 for type
 * 2 and 确定 otherwise. It hands the click to ComDialogClick with this dialog and sizes the window
 * to three quarters of the short screen side. type, msg and callBack are kept as fields so the
 * click listener can read them.
 */
package com.pelsavo.novel.customview.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import app.dialog.listener.ComDialogClick;

import com.pelsavo.novel.R;

//通用提示弹窗：type 2 有网络时回调后关闭（重试），type 3 关闭后回调，其它只关闭
public class ComDialog extends Dialog {
    public Context context;
    public int type;
    public String msg;
    public CallBack callBack;

    public ComDialog(Context context, int type, String msg, CallBack callBack) {
        super(context, R.style.Mydialog);
        this.context = context;
        this.type = type;
        this.msg = msg;
        this.callBack = callBack;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.com_dialog_layout);
        ((TextView) findViewById(R.id.com_dialog_msg_tv)).setText(msg);
        TextView btn = findViewById(R.id.com_dialog_btn);
        btn.setText(type == 2 ? "重试" : "确定");
        btn.setOnClickListener(new ComDialogClick(this));
        Window window = getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        // The integer division happens first. A 1080x2340 screen gives 1080/4 = 270, times 3 = 810
        // px, and 1082 also gives 810.
        layoutParams.width = Math.min(dm.widthPixels, dm.heightPixels) / 4 * 3;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.windowAnimations = R.style.MyDialogAnimation;
        window.setAttributes(layoutParams);
    }

    /**
     * Callback for the button's result; the int state passed to it is chosen by the click
     * listener.
     */
    public interface CallBack {
        void call(int state);
    }
}
