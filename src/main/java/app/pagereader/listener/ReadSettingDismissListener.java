/*
 * When the reading settings dialog closes, reports event 12 with the current text size as a
 * string, then has the read activity hide the virtual keys on its window. The dialog's activity
 * has to be a ReadActivity or the cast fails.
 */
package app.pagereader.listener;

import android.content.DialogInterface;

import app.core2.EventReporter;

import com.pelsavo.novel.pagereader.utils.ReadSettingManager;
import com.pelsavo.novel.pagereader.view.ReadSettingDialog;
import com.pelsavo.novel.ui.book.ReadActivity;

public class ReadSettingDismissListener implements DialogInterface.OnDismissListener {

    public final ReadSettingDialog dialog;

    public ReadSettingDismissListener(ReadSettingDialog readSettingDialog) {
        this.dialog = readSettingDialog;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        EventReporter.startEventTaskD(12, ReadSettingManager.getInstance().getTextSize() + "");
        ((ReadActivity) this.dialog.mActivity).setHideVirtualKey(this.dialog.mActivity.getWindow());
    }
}
