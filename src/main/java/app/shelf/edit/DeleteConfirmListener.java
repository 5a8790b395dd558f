/*
 * Button handler for the delete confirmation dialog: choosing button 1 shows a loading dialog,
 * stored on the view so the delete callbacks can close it, then starts the delete.
 */
package app.shelf.edit;

import android.text.TextUtils;

import app.util.dialog.DialogUtil;

import com.pelsavo.novel.customview.dialog.MessageDialog;
import com.pelsavo.novel.customview.shelf.EditBookShelfView;

public class DeleteConfirmListener implements MessageDialog.ButtomOnClickListener {
    public final EditBookShelfView editBookShelfView;

    public DeleteConfirmListener(EditBookShelfView editBookShelfView) {
        this.editBookShelfView = editBookShelfView;
    }

    @Override
    public void call(int pos) {
        if (pos == 1) {//删除书籍
            editBookShelfView.dialog = DialogUtil.showLoadingDialog(editBookShelfView.context, "正在删除书本...");
            // When getIds is non-empty changeRead runs; otherwise it goes straight to deleLocal.
            if (!TextUtils.isEmpty(editBookShelfView.getIds())) {
                editBookShelfView.changeRead();
            } else {
                editBookShelfView.deleLocal();
            }
        }
    }
}
