/*
 * Handles the reply to an update request tied to a dialog. On success it dismisses the dialog,
 * saves prefix plus suffix through BookShelfHelper.saveUpdateDay, shows a confirmation toast and
 * reports 1 to the optional callback. On error it dismisses the dialog and shows the message, and
 * complete dismisses again.
 */
package app.core2;

import android.app.Dialog;

import com.privalix.baseapplib.BaseApplication;
import com.pelsavo.novel.bean.base.ComBaseBean;
import com.pelsavo.novel.http.HttpCallLinster;

import app.book.BookShelfHelper;
import app.callbacks.IndexCallback;
import app.util.dialog.DialogUtil;

public final class RenameCallback implements HttpCallLinster {
    public final Dialog dialog;
    public final String prefix;
    public final String suffix;
    public final IndexCallback callback;

    public RenameCallback(Dialog dialog, String prefix, String suffix, IndexCallback callback) {
        this.dialog = dialog;
        this.prefix = prefix;
        this.suffix = suffix;
        this.callback = callback;
    }

    @Override
    public void success(ComBaseBean bean) {
        DialogUtil.dismissDialog(dialog);
        // The saved value is plain concatenation, so prefix "a" and suffix "7" give "a7".
        BookShelfHelper.saveUpdateDay(prefix+suffix);
        BaseApplication.getInstance().showToast("催更成功");
        if (callback != null) {
            callback.call(1);
        }
    }

    @Override
    public void errorMsg(String code) {
        DialogUtil.dismissDialog(dialog);
        BaseApplication.getInstance().showToast(code);

    }

    @Override
    public void complete() {
        DialogUtil.dismissDialog(dialog);
    }
}
