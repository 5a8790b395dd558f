/*
 * Handler bound to the guide dialog that adds no message handling of its own; each message goes to
 * the base Handler.handleMessage.
 */
package app.dialog.listener;

import android.os.Handler;
import android.os.Message;

import com.pelsavo.novel.customview.dialog.ReadGuideDialog;

public class ReadGuideHandler extends Handler {

    public final ReadGuideDialog readGuideDialog;

    public ReadGuideHandler(ReadGuideDialog dialog) {
        this.readGuideDialog = dialog;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
    }
}
