/*
 * OK-button handler that dismisses the message dialog and, when a buttonOnClickListener is set,
 * reports code 2 to it. Without a listener, the click only closes the dialog.
 */
package app.dialog.listener;

import android.view.View;

import com.pelsavo.novel.customview.dialog.MessageDialog;

public class MessageDialogOkClick implements View.OnClickListener {

    public final MessageDialog messageDialog;

    public MessageDialogOkClick(MessageDialog dialog) {
        this.messageDialog = dialog;
    }

    @Override
    public void onClick(View view) {
        messageDialog.dismiss();
        if (messageDialog.buttonOnClickListener != null) messageDialog.buttonOnClickListener.call(2);
    }
}
