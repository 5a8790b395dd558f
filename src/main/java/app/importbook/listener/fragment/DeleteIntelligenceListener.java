/*
 * After the delete dialog is confirmed, deletes each selected intelligent-list file from storage
 * and removes it from the list. It then reloads the list with the current sort type and disables
 * the bottom buttons.
 */
package app.importbook.listener.fragment;

import com.pelsavo.novel.bean.importbook.LocalFileItemBean;
import com.pelsavo.novel.customview.dialog.MessageDialog;
import com.pelsavo.novel.pagereader.db.FileUtils;
import com.pelsavo.novel.ui.importbook.fragment.IntelligenceFragment;

public class DeleteIntelligenceListener implements MessageDialog.ButtomOnClickListener {
    private final IntelligenceFragment fragment;

    public DeleteIntelligenceListener(IntelligenceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void call(int index) {
        if (index == 1) {
            for (int i = 0; i < IntelligenceFragment.getItemList(fragment).size(); i++) {
                if (((LocalFileItemBean) IntelligenceFragment.getItemList(fragment).get(i)).isselect) {
                    FileUtils.deleteFile(((LocalFileItemBean) IntelligenceFragment.getItemList(fragment).get(i)).path);
                    IntelligenceFragment.getItemList(fragment).remove(i);
                    // Removal shifts the next item into index i, so i steps back and that item is
                    // tested too.
                    i--;
                }
            }
            fragment.loadBooks(fragment.sortType);
            fragment.localButtomView.setBtnCanClick(false);
        }
    }
}
