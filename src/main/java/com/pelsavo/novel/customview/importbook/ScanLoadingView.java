/*
 * A centred vertical layout built in code: a spinning ProgressBar above a text line that starts
 * with a placeholder message, which setNameTv replaces, for example with the path being scanned.
 */
package com.pelsavo.novel.customview.importbook;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * 智能导入扫描中：转圈和正在扫描的文件路径
 */
public class ScanLoadingView extends LinearLayout {

    public TextView nameTv;

    public ScanLoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        addView(new ProgressBar(context));
        nameTv = new TextView(context);
        nameTv.setGravity(Gravity.CENTER);
        nameTv.setText("正在扫描...");
        addView(nameTv);
    }

    public void setNameTv(String name) {
        nameTv.setText(name);
    }
}
