/*
 * Bottom sheet style dialog that wraps a view supplied by the caller. onCreate makes the window
 * full width and content height, aligns it to the bottom with the shared animation, and registers
 * ButtomDialogDismissListener with this dialog. onStart attaches the view whenever it has no
 * parent. setMaxLay switches the window to full height.
 */
package com.pelsavo.novel.customview.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import app.dialog.listener.ButtomDialogDismissListener;

import com.pelsavo.novel.R;

//底部弹窗
public class ButtomDialogView extends Dialog {
    public Context context;
    /**
     * The content view is never set in onCreate, only in onStart when it is detached, so the same
     * view is reused across shows.
     */
    public View view;

    public ButtomDialogView(Context context, View view) {
        super(context, R.style.Mydialog);
        this.context = context;
        this.view = view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCanceledOnTouchOutside(true);
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.windowAnimations = R.style.MyDialogAnimation;
        window.setAttributes(layoutParams);
        setOnDismissListener(new ButtomDialogDismissListener(this));
    }

    @Override
    public void onStart() {
        super.onStart();
        // 关闭时视图被移出，再次显示时重新放入
        if (view.getParent() == null) {
            setContentView(view);
        }
    }

    //铺满高度
    public void setMaxLay() {
        // Only the height is replaced, so width, gravity and animation from onCreate stay as they
        // are when this runs after it.
        Window window = getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(layoutParams);
    }
}
