/*
 * Confirm click for the agreement tip dialog: it dismisses the dialog first and then calls the
 * dialog's agreementCallBack.callBack(), which takes no arguments.
 */
package app.dialog.listener;

import android.view.View;

import com.pelsavo.novel.customview.dialog.AgreementTipDialog;

public class AgreementTipConfirmClick implements View.OnClickListener {

    public final AgreementTipDialog agreementTipDialog;

    public AgreementTipConfirmClick(AgreementTipDialog dialog) {
        this.agreementTipDialog = dialog;
    }

    @Override
    public void onClick(View v) {
        agreementTipDialog.dismiss();
        agreementTipDialog.agreementCallBack.callBack();
    }
}
