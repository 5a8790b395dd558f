/*
 * Handles the server's answer to the shelf delete request started from EditBookShelfView. On
 * success, every book whose select type is 2 is saved through BookRepository with a second
 * argument of 0 before the next step is chosen.
 */
package app.shelf.edit;

import android.text.TextUtils;

import app.events.IndexValueHolder;
import app.util.dialog.DialogUtil;

import com.privalix.baseapplib.BaseApplication;
import com.pelsavo.novel.bean.base.ComBaseBean;
import com.pelsavo.novel.customview.shelf.EditBookShelfView;
import com.pelsavo.novel.http.HttpCallLinster;
import com.pelsavo.novel.pagereader.db.BookRepository;

import org.greenrobot.eventbus.EventBus;

public class DeleteBooksCallback implements HttpCallLinster {
    public final EditBookShelfView editBookShelfView;

    public DeleteBooksCallback(EditBookShelfView editBookShelfView) {
        this.editBookShelfView = editBookShelfView;
    }

    @Override
    public void success(ComBaseBean bean) {
        for (int i = 0; i < editBookShelfView.collBookBeans.size(); i++) {
            if (editBookShelfView.collBookBeans.get(i).getSelecttype() == 2) {
                BookRepository.getInstance().saveUserBook(editBookShelfView.collBookBeans.get(i), 0);
            }
        }
        // A non-empty getIds3 result hands off to deleLocal; otherwise the bottom dialog closes,
        // an IndexValueHolder(7) event is posted and a success toast is shown.
        if (!TextUtils.isEmpty(editBookShelfView.getIds3())) {
            editBookShelfView.deleLocal();
        } else {
            editBookShelfView.buttomDialogView.dismiss();
            EventBus.getDefault().post(new IndexValueHolder(7));
            BaseApplication.getInstance().showToast("删除成功");
        }
    }

    @Override
    public void errorMsg(String msg) {
        // Errors are shown to the user as a toast and the loading dialog is closed.
        BaseApplication.getInstance().showToast(msg);
        DialogUtil.dismissDialog(editBookShelfView.dialog);
    }

    @Override
    public void complete() {
        DialogUtil.dismissDialog(editBookShelfView.dialog);
    }
}
