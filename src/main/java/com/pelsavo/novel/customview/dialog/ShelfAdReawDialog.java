/*
 * Reward dialog for a shelf ad task. The constructor shows the award text and gives the watch
 * button and the close icon listeners that receive this dialog, from which they can read task_id.
 * onCreate only sets size and animation and turns off closing by outside touch.
 */
package com.pelsavo.novel.customview.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import app.dialog.listener.ShelfAdCloseClick;
import app.dialog.listener.ShelfAdWatchClick;

import com.pelsavo.novel.R;

//书架广告奖励：显示领到的奖励，可再看激励视频（位置16）为同一任务再领一次
public class ShelfAdReawDialog extends Dialog {
    public Activity activity;
    /**
     * Task id passed in by the caller; this class only stores it.
     */
    public String task_id;

    public ShelfAdReawDialog(Activity activity, String task_id, String award) {
        super(activity, R.style.Mydialog);
        this.activity = activity;
        this.task_id = task_id;
        setContentView(R.layout.shelf_ad_reaw_dialog_layout);
        ((TextView) findViewById(R.id.shelf_ad_reaw_award_tv)).setText("恭喜获得" + award);
        findViewById(R.id.shelf_ad_reaw_watch_tv).setOnClickListener(new ShelfAdWatchClick(this));
        findViewById(R.id.shelf_ad_reaw_close_iv).setOnClickListener(new ShelfAdCloseClick(this));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCanceledOnTouchOutside(false);
        Window window = getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        DisplayMetrics dm = activity.getResources().getDisplayMetrics();
        // A 1080 px short side gives 810 px.
        layoutParams.width = Math.min(dm.widthPixels, dm.heightPixels) / 4 * 3;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.windowAnimations = R.style.MyDialogAnimation;
        window.setAttributes(layoutParams);
    }
}
