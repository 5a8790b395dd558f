/*
 * Click handler for the OK control of ComNoAdSuccessDialog; it only dismisses the dialog, with no
 * callback or event.
 */
package app.dialog.listener;

import android.view.View;

import com.pelsavo.novel.customview.dialog.ComNoAdSuccessDialog;

public class ComNoAdSuccessOkClick implements View.OnClickListener {

    public final ComNoAdSuccessDialog comNoAdSuccessDialog;

    public ComNoAdSuccessOkClick(ComNoAdSuccessDialog dialog) {
        this.comNoAdSuccessDialog = dialog;
    }

    @Override
    public void onClick(View v) {
        comNoAdSuccessDialog.dismiss();
    }
}
