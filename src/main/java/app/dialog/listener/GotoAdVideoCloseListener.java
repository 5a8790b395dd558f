/*
 * Close-control listener for GotoAdVideoDialog that only dismisses it, without invoking
 * gotoAdCallBack.
 */
package app.dialog.listener;

import android.view.View;

import com.pelsavo.novel.customview.dialog.GotoAdVideoDialog;

public class GotoAdVideoCloseListener implements View.OnClickListener {

    private final GotoAdVideoDialog dialog;

    public GotoAdVideoCloseListener(GotoAdVideoDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
