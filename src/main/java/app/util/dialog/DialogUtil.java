/*
 * Shows and dismisses loading dialogs. All three show methods build, show and return a
 * ProgressDialog, and both dismiss methods share one null check.
 */
package app.util.dialog;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;

/**
 * 加载中对话框
 */
public class DialogUtil {

    public static Dialog showLoadingDialog(Context context, String msg) {
        ProgressDialog dialog = new ProgressDialog(context);
        dialog.setMessage(msg);
        // Outside touches do not close it; the back key still can, since cancelable is left at its
        // default.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        return dialog;
    }

    public static Dialog createLoadDialog(Context context, String msg) {
        return showLoadingDialog(context, msg);
    }

    public static Dialog showWaitDialog(Context context, String msg) {
        return showLoadingDialog(context, msg);
    }

    public static void dismissDialog(Dialog dialog) {
        // A null or already hidden dialog is skipped, so calling this twice does nothing the
        // second time.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public static void dismiss(Dialog dialog) {
        dismissDialog(dialog);
    }
}
