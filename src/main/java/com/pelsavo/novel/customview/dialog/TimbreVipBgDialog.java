/*
 * Listen-book prompt built in the constructor, so setTxt, setBtnText and setCallBack all work
 * before show. The close icon and the button get listeners that hold this dialog, and callBack is
 * stored for them to read. onCreate sizes the window from ScreenHelper's short side, sets the
 * animation and enables cancel on outside touch.
 */
package com.pelsavo.novel.customview.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import app.callbacks.IndexCallback;
import app.dialog.listener.TimbreVipCloseClick;
import app.dialog.listener.TimbreVipConfirmClick;
import app.nav.ScreenHelper;

import com.pelsavo.novel.R;

/**
 * 听书提示弹窗（VIP 音色、看视频下载）：确定后回调 1
 */
public class TimbreVipBgDialog extends Dialog {
    public Context context;
    public TextView nameTv;
    public TextView msgTv;
    public TextView titleTv;
    public TextView btnTv;
    /**
     * Stays null until setCallBack is called.
     */
    public IndexCallback callBack;

    public TimbreVipBgDialog(Context context) {
        super(context, R.style.Mydialog);
        this.context = context;
        setContentView(R.layout.timbre_vipbg_dialog_layout);
        nameTv = findViewById(R.id.timbre_vip_name_tv);
        msgTv = findViewById(R.id.timbre_vip_msg_tv);
        titleTv = findViewById(R.id.timbre_vip_title_tv);
        btnTv = findViewById(R.id.timbre_vip_btn);
        findViewById(R.id.timbre_vip_close_iv).setOnClickListener(new TimbreVipCloseClick(this));
        btnTv.setOnClickListener(new TimbreVipConfirmClick(this));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCanceledOnTouchOutside(true);
        Window window = getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // Three quarters of ScreenHelper's short side, cast to int; 1080 gives 810.
        layoutParams.width = (int) (ScreenHelper.getInstance(context).screenShortSide / 4 * 3);
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.windowAnimations = R.style.MyDialogAnimation;
        window.setAttributes(layoutParams);
    }

    /**
     * Fills three separate views, and nothing here hides one that is empty.
     */
    public void setTxt(String name, String msg, String title) {
        nameTv.setText(name);
        msgTv.setText(msg);
        titleTv.setText(title);
    }

    /**
     * Changes only the label; the confirm listener set in the constructor stays attached.
     */
    public void setBtnText(String text) {
        btnTv.setText(text);
    }

    public void setCallBack(IndexCallback callBack) {
        this.callBack = callBack;
    }
}
