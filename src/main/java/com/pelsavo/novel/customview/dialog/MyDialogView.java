/*
 * Wraps a caller-supplied view in a themed dialog that sizes to its content, animates in and
 * closes when the user touches outside it. In onCreate the view is detached from any earlier
 * parent before it becomes the content, so one view object can be handed to a new dialog again.
 * Dismissal goes through a MyDialogDismissListener built on this dialog, which can read the
 * listener kept in the public myDismissListener field.
 */
package com.pelsavo.novel.customview.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import app.dialog.listener.MyDialogDismissListener;
import ad.loader2.AdViewUtil;

import com.pelsavo.novel.R;

//自定义的弹窗
public class MyDialogView extends Dialog {
    public Context context;
    public View view;
    public DialogInterface.OnDismissListener myDismissListener;

    public MyDialogView(Context context, View view) {
        super(context, R.style.Mydialog);
        this.context = context;
        this.view = view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A View can have only one parent, and setContentView throws IllegalStateException if the
        // view is still attached elsewhere, so the detach must come first.
        AdViewUtil.detachFromParent(view);
        setContentView(view);
        setCanceledOnTouchOutside(true);
        Window window = getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.windowAnimations = R.style.MyDialogAnimation;
        window.setAttributes(layoutParams);

        // This replaces any OnDismissListener set on the dialog before onCreate; callers pass
        // their own listener through setMyDismissListener instead.
        setOnDismissListener(new MyDialogDismissListener(this));
    }

    /**
     * Only stores the listener; it has no effect unless MyDialogDismissListener reads the field.
     */
    public void setMyDismissListener(DialogInterface.OnDismissListener myDismissListener) {
        this.myDismissListener = myDismissListener;
    }

    public void setMaxLay() {
    }

    public void clearv() {
    }
}
