/*
 * Click handler for the close control of ComNoAdSuccessDialog; it only dismisses the dialog, the
 * same as the OK handler does.
 */
package app.dialog.listener;

import android.view.View;

import com.pelsavo.novel.customview.dialog.ComNoAdSuccessDialog;

public class ComNoAdSuccessCloseClick implements View.OnClickListener {

    public final ComNoAdSuccessDialog comNoAdSuccessDialog;

    public ComNoAdSuccessCloseClick(ComNoAdSuccessDialog dialog) {
        this.comNoAdSuccessDialog = dialog;
    }

    @Override
    public void onClick(View v) {
        comNoAdSuccessDialog.dismiss();
    }
}
