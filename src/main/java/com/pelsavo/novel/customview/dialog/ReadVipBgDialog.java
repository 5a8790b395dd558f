/*
 * Shows a small popup with a close image, an open button and a line of text that setTimeText
 * fills. onCreate hands this dialog to ReadVipBgCloseClick and ReadVipBgLoginClick for the two
 * views and to ReadVipBgDismissListener for dismissal. It also makes the window three quarters of
 * the screen's short side wide, as tall as its content, and closable by a touch outside.
 */
package com.pelsavo.novel.customview.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import app.dialog.listener.ReadVipBgCloseClick;
import app.dialog.listener.ReadVipBgDismissListener;
import app.dialog.listener.ReadVipBgLoginClick;
import app.nav.ScreenHelper;

import com.pelsavo.novel.R;

/**
 * 显示对话框
 */
public class ReadVipBgDialog extends Dialog implements View.OnClickListener {
    public Context context;
    public TextView readTv;

    public ReadVipBgDialog(Context context) {
        super(context, R.style.Mydialog);
        this.context = context;

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.translate_close_iv:
                dismiss();
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.read_vipbg_dailog_layout);
        ImageView closeImg = findViewById(R.id.noad_success_iv);
        TextView openBtn = findViewById(R.id.noad_success_btn);
        readTv = findViewById(R.id.read_bg_tv);
        closeImg.setOnClickListener(new ReadVipBgCloseClick(this));
        openBtn.setOnClickListener(new ReadVipBgLoginClick(this));
        setCanceledOnTouchOutside(true);

        Window window = getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();

        // The short side is divided by 4 and then multiplied by 3. For example, a short side of
        // 1080 px gives 270 × 3 = 810 px.
        layoutParams.width = (int)((ScreenHelper.getInstance(context).screenShortSide) / 4 * 3);
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.windowAnimations = R.style.MyDialogAnimation;
        window.setAttributes(layoutParams);

        setOnDismissListener(new ReadVipBgDismissListener(this));
    }


    /**
     * readTv is assigned only in onCreate, so calling this before the dialog has been created
     * throws NullPointerException.
     */
    public void setTimeText(String redNext) {
        readTv.setText(redNext);
    }
}
