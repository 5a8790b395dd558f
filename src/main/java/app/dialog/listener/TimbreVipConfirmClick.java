/*
 * Confirm handler that dismisses the timbre VIP dialog and then reports code 1 to its callBack,
 * which must be non-null.
 */
package app.dialog.listener;

import android.view.View;

import com.pelsavo.novel.customview.dialog.TimbreVipBgDialog;

public class TimbreVipConfirmClick implements View.OnClickListener {

    public final TimbreVipBgDialog timbreVipBgDialog;

    public TimbreVipConfirmClick(TimbreVipBgDialog dialog) {
        this.timbreVipBgDialog = dialog;
    }

    @Override
    public void onClick(View v) {
        timbreVipBgDialog.dismiss();
        timbreVipBgDialog.callBack.call(1);
    }
}
