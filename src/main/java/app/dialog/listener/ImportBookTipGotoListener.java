/*
 * Goto click: opens gotoBrossw with the search value from the dialog's tipBean and reports
 * import-book event 6, with no tag name.
 */
package app.dialog.listener;

import android.view.View;

import com.pelsavo.novel.customview.dialog.ImportBookTipDialog;

import app.core2.EventReporter;

public class ImportBookTipGotoListener implements View.OnClickListener {

    private final ImportBookTipDialog dialog;

    public ImportBookTipGotoListener(ImportBookTipDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.gotoBrossw(dialog.tipBean.getSearch());
        EventReporter.startImportBookEvent(6);
    }
}
