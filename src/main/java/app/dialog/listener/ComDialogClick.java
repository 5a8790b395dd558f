/*
 * Click handler whose action depends on the ComDialog's type field.
 */
package app.dialog.listener;

import android.view.View;

import com.pelsavo.novel.customview.dialog.ComDialog;
import com.pelsavo.novel.pagereader.utils.NetworkUtils;

public class ComDialogClick implements View.OnClickListener {

    public final ComDialog comDialog;

    public ComDialogClick(ComDialog dialog) {
        this.comDialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // For type 2 the callback gets code 1 and the dialog closes only when the network is
        // available. Offline, the click does nothing and the dialog stays open.
        if (comDialog.type == 2) {
            if (NetworkUtils.isNetworkAvailable(comDialog.context)) {
                comDialog.callBack.call(1);
                comDialog.dismiss();
            }
        } else if (comDialog.type == 3) {
            // Type 3 dismisses before calling back, the reverse of type 2's order. Any other type
            // only dismisses.
            comDialog.dismiss();
            comDialog.callBack.call(1);
        } else {
            comDialog.dismiss();
        }
    }
}
