/*
 * A LinearLayout that sets a LookBookDismissListener, given this view, as its click handler, and
 * keeps the bottom dialog it sits in as a public field set through setButtomDialogView.
 */
package com.pelsavo.novel.customview.home;

import android.content.Context;
import android.widget.LinearLayout;

import app.home.listeners.LookBookDismissListener;

import com.pelsavo.novel.customview.dialog.ButtomDialogView;

/**
 * 底部弹窗里的内容视图，点击即关闭所在弹窗
 */
public class OneceLookBookView extends LinearLayout {
    public ButtomDialogView buttomDialogView;

    public OneceLookBookView(Context context) {
        super(context);
        setOnClickListener(new LookBookDismissListener(this));
    }

    public void setButtomDialogView(ButtomDialogView buttomDialogView) {
        this.buttomDialogView = buttomDialogView;
    }
}
