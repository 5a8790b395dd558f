/*
 * Confirm click: calls the dialog's gotoAdCallBack with 1, then dismisses, so the callback runs
 * while the dialog is still open.
 */
package app.dialog.listener;

import android.view.View;

import com.pelsavo.novel.customview.dialog.GotoAdVideoDialog;

public class GotoAdVideoConfirmListener implements View.OnClickListener {
    private final GotoAdVideoDialog dialog;

    public GotoAdVideoConfirmListener(GotoAdVideoDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.gotoAdCallBack.call(1);
        dialog.dismiss();
    }
}
