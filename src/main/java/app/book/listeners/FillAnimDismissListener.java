/*
 * Starts the held dialog's animation when a dialog is dismissed; the dialog whose animation runs
 * is the one passed in, not necessarily the one being dismissed.
 */
package app.book.listeners;

import android.content.DialogInterface;

import com.pelsavo.novel.customview.dialog.FillAnimHbDialog;
import com.pelsavo.novel.ui.book.ReadActivity;

public class FillAnimDismissListener implements DialogInterface.OnDismissListener {

    /**
     * Kept by the listener but not read in onDismiss.
     */
    public final ReadActivity readActivity;
    public final FillAnimHbDialog hbDialog;

    public FillAnimDismissListener(ReadActivity readActivity_, FillAnimHbDialog hbDialog_) {
        readActivity = readActivity_;
        hbDialog = hbDialog_;
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        hbDialog.startAni();
    }
}
