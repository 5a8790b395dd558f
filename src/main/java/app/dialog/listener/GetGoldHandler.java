/*
 * Receives the countdown thread's message and closes the dialog on the looper this Handler runs
 * on, not on the countdown thread.
 */
package app.dialog.listener;

import android.os.Handler;
import android.os.Message;

import com.pelsavo.novel.customview.dialog.GetGoldDialog;

public class GetGoldHandler extends Handler {

    private final GetGoldDialog goldDialog;

    public GetGoldHandler(GetGoldDialog goldDialog) {
        this.goldDialog = goldDialog;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        try {
            // Skips a dialog that is missing or already closed; any exception from dismiss is only
            // logged.
            if (goldDialog.dialog != null && goldDialog.dialog.isShowing()) {
                goldDialog.dialog.dismiss();
            }
        }catch (Exception e){
            e.printStackTrace();
        }

    }
}
