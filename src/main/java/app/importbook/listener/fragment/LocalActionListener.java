/*
 * Handles the folder browser's bottom bar actions: select-all toggling, delete and import.
 * Select-all sets mode 2 and marks each type 1 entry not yet on the shelf; pressing again sets
 * mode 1 and clears those marks. Delete needs a selection and asks for confirmation through a
 * dialog whose listener reaches back into this object's fragment. Import hands off to the
 * fragment.
 */
package app.importbook.listener.fragment;

import com.privalix.baseapplib.BaseApplication;
import com.pelsavo.novel.bean.importbook.LocalFileItemBean;
import com.pelsavo.novel.customview.dialog.MessageDialog;
import com.pelsavo.novel.ui.importbook.fragment.LocalFragment;

import app.book.BookShelfHelper;
import app.callbacks.IndexCallback;

public class LocalActionListener implements IndexCallback {
    public final LocalFragment fragment;

    public LocalActionListener(LocalFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void call(int index) {
        //index:
        //1   全选/全不选
        //2   删除
        //3   导入本地
        if (index == 1) {
            if (fragment.mode == 1) {
                //执行全选
                //当前为关闭状态进入选择状态
                LocalFragment.setMode(fragment, 2);
                LocalFragment.getPathAdapter(fragment).setAllCheck();//底层adapter选择
                for (int i = 0; i < LocalFragment.getFileList(fragment).size(); i++) {
                    // Entries already on the user's shelf, or flagged as added to it, stay
                    // unselected, so select-all leaves them out.
                    if (((LocalFileItemBean) LocalFragment.getFileList(fragment).get(i)).type == 1 && !BookShelfHelper.isUserBookOnShelf(((LocalFileItemBean) LocalFragment.getFileList(fragment).get(i)).path) && !((LocalFileItemBean) LocalFragment.getFileList(fragment).get(i)).isIsaddShelf()) {
                        ((LocalFileItemBean) LocalFragment.getFileList(fragment).get(i)).setIsselect(true);   //本地选择
                    }
                }
                LocalFragment.isAnySelected(fragment);//确认底部按钮状态
            } else {
                LocalFragment.setMode(fragment, 1);
                for (int i = 0; i < LocalFragment.getFileList(fragment).size(); i++) {
                    // Clearing checks only the shelf, not the added flag, so it can also unmark
                    // entries that select-all skipped.
                    if (((LocalFileItemBean) LocalFragment.getFileList(fragment).get(i)).type == 1 && !BookShelfHelper.isUserBookOnShelf(((LocalFileItemBean) LocalFragment.getFileList(fragment).get(i)).path)) {
                        ((LocalFileItemBean) LocalFragment.getFileList(fragment).get(i)).setIsselect(false);
                    }
                }
                LocalFragment.getPathAdapter(fragment).cancalAllCheck();
                fragment.buttomView.setBtnCanClick(false);
            }
        } else if (index == 2) {
            if (!LocalFragment.isAnySelected(fragment)) {
                BaseApplication.getInstance().showToast("请选择文件");
            } else {
                showDeleteDialog();
            }
        } else if (index == 3) {
            //导入本地
            if (LocalFragment.getFileList(fragment).size() >= 1) {
                // Skipped when the listing is empty.
                fragment.sendSelectedPaths();
            }
        }

    }

    private void showDeleteDialog() {
        // The dialog is shown before its texts, state and listener are set; only button index 1
        // deletes, as DeleteLocalConfirmListener checks.
        MessageDialog dialog = new MessageDialog(fragment.getContext());
        dialog.show();
        dialog.setTitleTxt("删除确认");
        dialog.setMsgTxt("是否确认删除该书籍文件");
        dialog.setState(2);
        dialog.setButtonOnClickListener(new DeleteLocalConfirmListener(this));
    }
}
