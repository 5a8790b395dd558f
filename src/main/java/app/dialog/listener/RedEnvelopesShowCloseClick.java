/*
 * Close handler that only dismisses the coupon result dialog. It skips the event report and the
 * good_type handling that RedEnvelopesShowClick does.
 */
package app.dialog.listener;

import android.view.View;

import com.pelsavo.novel.customview.dialog.RedEnvelopesShowDialog;

public class RedEnvelopesShowCloseClick implements View.OnClickListener {

    public final RedEnvelopesShowDialog redEnvelopesShowDialog;

    public RedEnvelopesShowCloseClick(RedEnvelopesShowDialog dialog) {
        this.redEnvelopesShowDialog = dialog;
    }

    @Override
    public void onClick(View v) {
        redEnvelopesShowDialog.dismiss();
    }
}
