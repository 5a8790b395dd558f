/*
 * Close-button handler that dismisses the guide dialog and then calls myonDismissListener with a
 * null DialogInterface, so that listener must accept null.
 */
package app.dialog.listener;

import android.view.View;

import com.pelsavo.novel.customview.dialog.ReadGuideDialog;

public class ReadGuideCloseClick implements View.OnClickListener {

    public final ReadGuideDialog readGuideDialog;

    public ReadGuideCloseClick(ReadGuideDialog dialog) {
        this.readGuideDialog = dialog;
    }

    @Override
    public void onClick(View v) {
        readGuideDialog.dismiss();
        if (readGuideDialog.myonDismissListener != null) {
            readGuideDialog.myonDismissListener.onDismiss(null);
        }
    }
}
