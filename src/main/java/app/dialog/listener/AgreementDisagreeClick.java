/*
 * Click handler that follows the same steps as the agree handler: it dismisses the agreement
 * dialog and then reports code 2 to its agreementCallBack.
 */
package app.dialog.listener;

import android.view.View;

import com.pelsavo.novel.customview.dialog.AgreementDialog;

public class AgreementDisagreeClick implements View.OnClickListener {

    public final AgreementDialog agreementDialog;

    public AgreementDisagreeClick(AgreementDialog dialog) {
        this.agreementDialog = dialog;
    }

    @Override
    public void onClick(View v) {
        agreementDialog.dismiss();
        agreementDialog.agreementCallBack.agreementOnCallBack(2);
    }
}
