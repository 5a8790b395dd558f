/*
 * Click handler that dismisses the agreement dialog and then reports code 1 to the dialog's
 * agreementCallBack, which must be non-null or the click throws.
 */
package app.dialog.listener;

import android.view.View;

import com.pelsavo.novel.customview.dialog.AgreementDialog;

public class AgreementAgreeClick implements View.OnClickListener {

    public final AgreementDialog agreementDialog;

    public AgreementAgreeClick(AgreementDialog dialog) {
        this.agreementDialog = dialog;
    }

    @Override
    public void onClick(View v) {
        agreementDialog.dismiss();
        agreementDialog.agreementCallBack.agreementOnCallBack(1);
    }
}
