/*
 * General message dialog built in the constructor, so its setters can be called before show.
 * onCreate only applies cancel-on-outside-touch, the width rule and the animation. setTitleTxt,
 * setMsgTxt and setState change the texts and which buttons appear. The caller's
 * ButtomOnClickListener is stored on the dialog for the two click listeners, which both receive
 * the dialog.
 */
package com.pelsavo.novel.customview.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import app.dialog.listener.MessageDialogClickListener;
import app.dialog.listener.MessageDialogOkClick;

import com.pelsavo.novel.R;

//提示弹窗：state 1 只有“知道了”，state 2 为“取消”“确定”；确定回调 1，取消回调 2
public class MessageDialog extends Dialog {
    public Context context;
    public TextView titleTv;
    public TextView msgTv;
    public TextView cancelTv;
    public TextView okTv;
    public ButtomOnClickListener buttonOnClickListener;

    public MessageDialog(Context context) {
        super(context, R.style.Mydialog);
        this.context = context;
        setContentView(R.layout.message_dialog_layout);
        titleTv = findViewById(R.id.message_dialog_title_tv);
        msgTv = findViewById(R.id.message_dialog_msg_tv);
        cancelTv = findViewById(R.id.message_dialog_cancel_tv);
        okTv = findViewById(R.id.message_dialog_ok_tv);
        cancelTv.setOnClickListener(new MessageDialogOkClick(this));
        okTv.setOnClickListener(new MessageDialogClickListener(this));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCanceledOnTouchOutside(true);
        Window window = getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        // A 1440 px short side gives 1440/4 * 3 = 1080 px.
        layoutParams.width = Math.min(dm.widthPixels, dm.heightPixels) / 4 * 3;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.windowAnimations = R.style.MyDialogAnimation;
        window.setAttributes(layoutParams);
    }

    public void setTitleTxt(String title) {
        titleTv.setText(title);
    }

    public void setMsgTxt(String msg) {
        msgTv.setText(msg);
        // Visibility is set on every call, so a message view hidden earlier appears again.
        msgTv.setVisibility(View.VISIBLE);
    }

    /**
     * Only 2 shows the cancel button; any other value, including 1 or 0, gives the single 知道了
     * button.
     */
    public void setState(int state) {
        if (state == 2) {
            cancelTv.setVisibility(View.VISIBLE);
            okTv.setText("确定");
        } else {
            cancelTv.setVisibility(View.GONE);
            okTv.setText("知道了");
        }
    }

    /**
     * Only stored here and read later by the click listeners; stays null if never set.
     */
    public void setButtonOnClickListener(ButtomOnClickListener buttonOnClickListener) {
        this.buttonOnClickListener = buttonOnClickListener;
    }

    public interface ButtomOnClickListener {
        void call(int pos);
    }
}
