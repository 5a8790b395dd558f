/*
 * Prompt for watching a video. onCreate inflates the layout, gives the confirm button and the
 * close icon separate listeners, sizes the window to three quarters of the short screen side and
 * sets GotoAdVideoDismissListener. Each listener receives this dialog, and gotoAdCallBack is
 * stored on the dialog for them.
 */
package com.pelsavo.novel.customview.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Window;
import android.view.WindowManager;

import app.dialog.listener.GotoAdVideoCloseListener;
import app.dialog.listener.GotoAdVideoConfirmListener;
import app.dialog.listener.GotoAdVideoDismissListener;

import com.pelsavo.novel.R;

//看视频提示弹窗
public class GotoAdVideoDialog extends Dialog {
    public Context context;
    public GotoAdCallBack gotoAdCallBack;

    public GotoAdVideoDialog(Context context) {
        super(context, R.style.Mydialog);
        this.context = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.goto_advideo_dialog_layout);
        findViewById(R.id.goto_advideo_btn).setOnClickListener(new GotoAdVideoConfirmListener(this));
        findViewById(R.id.goto_advideo_close_iv).setOnClickListener(new GotoAdVideoCloseListener(this));
        setCanceledOnTouchOutside(true);
        Window window = getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        // The integer steps for a 720x1600 screen: 720/4 = 180, times 3 = 540 px.
        layoutParams.width = Math.min(dm.widthPixels, dm.heightPixels) / 4 * 3;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.windowAnimations = R.style.MyDialogAnimation;
        window.setAttributes(layoutParams);
        setOnDismissListener(new GotoAdVideoDismissListener(this));
    }

    /**
     * May be left unset, in which case the field stays null.
     */
    public void setGotoAdCallBack(GotoAdCallBack gotoAdCallBack) {
        this.gotoAdCallBack = gotoAdCallBack;
    }

    /**
     * Result callback; the state values are chosen by the listeners.
     */
    public interface GotoAdCallBack {
        void call(int state);
    }
}
