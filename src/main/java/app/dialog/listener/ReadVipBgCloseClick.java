/*
 * Click handler for the VIP background dialog's close control; it dismisses the dialog and does
 * nothing else.
 */
package app.dialog.listener;

import android.view.View;

import com.pelsavo.novel.customview.dialog.ReadVipBgDialog;

public class ReadVipBgCloseClick implements View.OnClickListener {

    public final ReadVipBgDialog readVipBgDialog;

    public ReadVipBgCloseClick(ReadVipBgDialog dialog) {
        this.readVipBgDialog = dialog;
    }

    @Override
    public void onClick(View v) {
        readVipBgDialog.dismiss();
    }
}
