/*
 * Reward dialog that wraps a plain Dialog instead of subclassing it. The constructor inflates and
 * sizes it and sets GetGoldDismissListener. setPrice or setHbPrice fill in the texts, and shwowMy
 * shows the dialog and starts a GetGoldCountdownThread. The thread, GetGoldHandler and the dismiss
 * listener all receive this object and share its count and flag fields.
 */
package com.pelsavo.novel.customview.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import app.dialog.listener.GetGoldCountdownThread;
import app.dialog.listener.GetGoldDismissListener;
import app.dialog.listener.GetGoldHandler;

import com.pelsavo.novel.R;

//获得奖励提示，显示3秒后自动关闭
public class GetGoldDialog {
    public Context context;
    public Dialog dialog;
    public TextView priceTv;
    public TextView tipTv;
    /**
     * Reset to true on every show; shared with the countdown thread and the handler.
     */
    public boolean flag;
    /**
     * Reset to 0 on every show, so each display counts from scratch.
     */
    public int count;
    /**
     * Created together with this object, before any show.
     */
    public Handler handler = new GetGoldHandler(this);

    public GetGoldDialog(Context context) {
        this.context = context;
        dialog = new Dialog(context, R.style.Mydialog);
        View view = View.inflate(context, R.layout.get_gold_dialog_layout, null);
        priceTv = view.findViewById(R.id.get_gold_price_tv);
        tipTv = view.findViewById(R.id.get_gold_tip_tv);
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.windowAnimations = R.style.MyDialogAnimation;
        window.setAttributes(layoutParams);
        dialog.setOnDismissListener(new GetGoldDismissListener(this));
    }

    public void shwowMy() {
        dialog.show();
        // Reset before the thread starts, so a new thread never sees values left from an earlier
        // display.
        count = 0;
        flag = true;
        new GetGoldCountdownThread(this).start();
    }

    public boolean isShowing() {
        return dialog.isShowing();
    }

    //type 2 为精品书阅读奖励
    public void setPrice(String price, int type) {
        priceTv.setText("+" + price + "金币");
        // Any type other than 2 gets the general gold text.
        tipTv.setText(type == 2 ? "精品书籍阅读奖励已到账" : "恭喜获得金币奖励");
    }

    public void setHbPrice(String price) {
        // Unlike setPrice, this adds no 金币 suffix.
        priceTv.setText("+" + price);
        tipTv.setText("新人红包任务已完成，可在福利页领取");
    }
}
