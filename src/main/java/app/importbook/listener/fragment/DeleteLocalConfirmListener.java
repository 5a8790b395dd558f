/*
 * On confirmation (index 1), has the folder adapter delete its selected entries and disables the
 * bottom buttons. The fragment is reached through the LocalActionListener that opened the dialog.
 */
package app.importbook.listener.fragment;

import com.pelsavo.novel.customview.dialog.MessageDialog;
import com.pelsavo.novel.ui.importbook.fragment.LocalFragment;

public class DeleteLocalConfirmListener implements MessageDialog.ButtomOnClickListener {
    private final LocalActionListener localActionListener;

    public DeleteLocalConfirmListener(LocalActionListener localActionListener) {
        this.localActionListener = localActionListener;
    }

    @Override
    public void call(int index) {
        //确认删除
        if (index == 1) {
            LocalFragment.getPathAdapter(localActionListener.fragment).delFile();//删除选中的文件夹/文件
            localActionListener.fragment.buttomView.setBtnCanClick(false);
        }
    }
}
