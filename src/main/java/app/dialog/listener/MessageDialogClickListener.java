/*
 * Button click for MessageDialog: dismisses first, then calls buttonOnClickListener with 1 if one
 * is set; with none set, the click only closes.
 */
package app.dialog.listener;

import android.view.View;

import com.pelsavo.novel.customview.dialog.MessageDialog;

public class MessageDialogClickListener implements View.OnClickListener {
    private final MessageDialog dialog;

    public MessageDialogClickListener(MessageDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        if (dialog.buttonOnClickListener != null) {
            dialog.buttonOnClickListener.call(1);
        }
    }
}
