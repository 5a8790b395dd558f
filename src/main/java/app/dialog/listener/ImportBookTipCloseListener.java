/*
 * Close control of ImportBookTipDialog; it dismisses the dialog without calling gotoBrossw or
 * reporting an EventReporter event.
 */
package app.dialog.listener;

import android.view.View;

import com.pelsavo.novel.customview.dialog.ImportBookTipDialog;

public class ImportBookTipCloseListener implements View.OnClickListener {
    private final ImportBookTipDialog dialog;

    public ImportBookTipCloseListener(ImportBookTipDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
