/*
 * When the user confirms the delete dialog (button index 1), deletes each selected file from
 * storage and drops it from both the shown search list and the full scan result list. It then
 * refreshes the list and disables the bottom buttons.
 */
package app.importbook.listener;

import com.pelsavo.novel.bean.importbook.LocalFileItemBean;
import com.pelsavo.novel.customview.dialog.MessageDialog;
import com.pelsavo.novel.pagereader.db.FileUtils;
import com.pelsavo.novel.ui.importbook.ScanBookActivity;

public class DeleteConfirmListener implements MessageDialog.ButtomOnClickListener {
    private final ScanBookActivity activity;

    public DeleteConfirmListener(ScanBookActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(int index) {
        if (index == 1) {
            for (int i = 0; i < ScanBookActivity.getFileList(activity).size(); i++) {
                if (((LocalFileItemBean) ScanBookActivity.getFileList(activity).get(i)).isselect) {
                    FileUtils.deleteFile(((LocalFileItemBean) ScanBookActivity.getFileList(activity).get(i)).path);
                    ScanBookActivity.getScanResults(activity).remove(ScanBookActivity.getFileList(activity).get(i));
                    ScanBookActivity.getFileList(activity).remove(i);
                    // Removing the item shifts the next one into index i, so i steps back; without
                    // this, the second of two adjacent selected items would be skipped.
                    i--;
                }
            }
            ScanBookActivity.getFileAdapter(activity).notifyDataSetChanged();
            activity.buttomView.setBtnCanClick(false);
        }
    }
}
