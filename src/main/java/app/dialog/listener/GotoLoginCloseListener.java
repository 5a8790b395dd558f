/*
 * Close-button listener for GotoLoginDialog that only dismisses it, never checking the button
 * label or opening LoginActivity.
 */
package app.dialog.listener;

import android.view.View;

import com.pelsavo.novel.customview.dialog.GotoLoginDialog;

public class GotoLoginCloseListener implements View.OnClickListener {
    private final GotoLoginDialog dialog;

    public GotoLoginCloseListener(GotoLoginDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
