/*
 * Dismiss listener for GotoLoginDialog whose onDismiss is empty, so dismissing this dialog posts
 * no event and changes no state.
 */
package app.dialog.listener;

import android.content.DialogInterface;

import com.pelsavo.novel.customview.dialog.GotoLoginDialog;

public class GotoLoginDismissListener implements DialogInterface.OnDismissListener {

    private final GotoLoginDialog dialog;

    public GotoLoginDismissListener(GotoLoginDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
    }
}
