/*
 * Ties a request to a waiting dialog. Success reports 1 to the callback, an error shows its
 * message as a toast, and complete dismisses the dialog. The callback is used without a null
 * check, so it must be supplied.
 */
package app.core2;

import android.app.Dialog;

import com.privalix.baseapplib.BaseApplication;
import com.pelsavo.novel.bean.base.ComBaseBean;
import com.pelsavo.novel.http.HttpCallLinster;

import app.util.dialog.DialogUtil;

public final class DialogCallback implements HttpCallLinster {
    public final ApiRequests.ResultCallback callback;
    public final Dialog dialog;

    public DialogCallback(Dialog dialog, ApiRequests.ResultCallback callback) {
        this.dialog = dialog;
        this.callback = callback;
    }

    @Override
    public void success(ComBaseBean bean) {
        callback.call(1);
    }

    @Override
    public void errorMsg(String code) {
        BaseApplication.getInstance().showToast(code);
    }

    @Override
    public void complete() {
        DialogUtil.dismissDialog(dialog);
    }
}
