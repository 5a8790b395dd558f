/*
 * Close handler that only dismisses the red envelope dialog; it starts no coupon claim and posts
 * no event.
 */
package app.dialog.listener;

import android.view.View;

import com.pelsavo.novel.customview.dialog.RedEnvelopesDialog;

public class RedEnvelopesCloseClick implements View.OnClickListener {

    public final RedEnvelopesDialog redEnvelopesDialog;

    public RedEnvelopesCloseClick(RedEnvelopesDialog dialog) {
        this.redEnvelopesDialog = dialog;
    }

    @Override
    public void onClick(View v) {
        redEnvelopesDialog.dismiss();
    }
}
