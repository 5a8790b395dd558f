/*
 * Close handler that only dismisses the timbre VIP dialog, unlike TimbreVipConfirmClick, which
 * also reports code 1 to the dialog's callBack.
 */
package app.dialog.listener;

import android.view.View;

import com.pelsavo.novel.customview.dialog.TimbreVipBgDialog;

public class TimbreVipCloseClick implements View.OnClickListener {

    public final TimbreVipBgDialog timbreVipBgDialog;

    public TimbreVipCloseClick(TimbreVipBgDialog dialog) {
        this.timbreVipBgDialog = dialog;
    }

    @Override
    public void onClick(View v) {
        timbreVipBgDialog.dismiss();
    }
}
