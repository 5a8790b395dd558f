/*
 * A RelativeLayout that inflates the first-read layout and hands taps on its first_lat view to a
 * FirstReadDismissListener built with this view. The ButtomDialogView field is filled by
 * setButtomDialogView and is public, so code holding this view can reach the dialog that shows it.
 */
package com.pelsavo.novel.customview.book;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import app.ui.book.listener.FirstReadDismissListener;

import com.pelsavo.novel.R;
import com.pelsavo.novel.customview.dialog.ButtomDialogView;

public class RirstReadView extends RelativeLayout {
    public Context context;
    public ButtomDialogView buttomDialogView;
    public RirstReadView(Context context) {
        super(context);
        this.context = context;
        init();
    }

    public RirstReadView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    public RirstReadView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs,defStyleAttr);
        this.context = context;
        init();
    }

    private void init(){
        LayoutInflater.from(context).inflate(R.layout.first_read_item_layout,this);
        findViewById(R.id.first_lat).setOnClickListener(new FirstReadDismissListener(this));
    }

    public void setButtomDialogView(ButtomDialogView buttomDialogView) {
        this.buttomDialogView = buttomDialogView;
    }
}
