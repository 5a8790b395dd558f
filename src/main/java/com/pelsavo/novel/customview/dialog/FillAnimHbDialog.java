/*
 * Full-screen, undimmed dialog that hosts a fly animation. onCreate looks up the layout and the
 * start and end images. startAni then hands these, together with the activity, to FlyAnimator
 * along with a FillAnimHbAnimEndListener holding this dialog.
 */
package com.pelsavo.novel.customview.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import app.dialog.listener.FillAnimHbAnimEndListener;
import app.velsabex.FlyAnimator;

import com.pelsavo.novel.R;

//红包飞入动画：红包从屏幕中间飞到顶部红包位置后关闭
public class FillAnimHbDialog extends Dialog {
    public Activity activity;
    public RelativeLayout animLay;
    public ImageView startIv;
    public ImageView endIv;

    public FillAnimHbDialog(Context context) {
        super(context, R.style.Mydialog);
        // The context must be an Activity, otherwise this cast throws ClassCastException.
        this.activity = (Activity) context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fill_anim_hb_dialog_layout);
        animLay = findViewById(R.id.fill_anim_lay);
        startIv = findViewById(R.id.fill_anim_start_iv);
        endIv = findViewById(R.id.fill_anim_end_iv);
        Window window = getWindow();
        // Removing the dim keeps the screen behind visible while the animation runs.
        window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
    }

    /**
     * Uses the views found in onCreate, which are null before show() has run it.
     */
    public void startAni() {
        FlyAnimator.startFlyAnimation(activity, startIv, endIv, animLay, new FillAnimHbAnimEndListener(this));
    }
}
