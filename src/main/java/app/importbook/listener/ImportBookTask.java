/*
 * Imports the given paths in the background, one at a time through the chapter reader, and stops
 * at the first one that fails. Back on the main thread it closes the loading dialog. On success it
 * refreshes the list, shows a success toast, posts an IndexValueHolder event and disables the
 * bottom buttons; otherwise it shows a failure toast.
 */
package app.importbook.listener;

import android.os.AsyncTask;

import app.events.IndexValueHolder;

import com.privalix.baseapplib.BaseApplication;
import com.pelsavo.novel.customview.importbook.ScanLocalButtomView;
import com.pelsavo.novel.pagereader.utils.TxtBookUtils;
import com.pelsavo.novel.ui.importbook.ScanBookActivity;

import java.util.ArrayList;

/**
 * 导入书籍
 */
public class ImportBookTask extends AsyncTask<String, String, Boolean> {
    private final ScanBookActivity activity;
    /**
     * Raw list whose elements are cast to String paths in doInBackground.
     */
    private final ArrayList items;
    private final int type;

    public ImportBookTask(ScanBookActivity activity, ArrayList items, int type) {
        this.activity = activity;
        this.items = items;
        this.type = type;
    }

    @Override
    public Boolean doInBackground(String... params) {
        boolean isSuccess = false;
        try {
            for (int i = 0; i < items.size(); i++) {
                isSuccess = TxtBookUtils.getInstance().getChapterReader(type, (String) (items.get(i)));
                // A false result ends the loop, so later paths are not imported and the task
                // reports failure even if earlier paths succeeded.
                if (!isSuccess) {
                    break;
                }
            }

        } catch (Exception e) {
            // Any exception thrown while importing counts as a failed import.
            isSuccess = false;
            e.printStackTrace();
        }
        return isSuccess;
    }

    @Override
    public void onPostExecute(Boolean bool) {
        super.onPostExecute(bool);
        activity.dismissLoadDialog();
        if (bool) {
            ScanBookActivity.getFileAdapter(activity).notifyDataSetChanged();
            BaseApplication.getInstance().showToast("导入成功");
            org.greenrobot.eventbus.EventBus.getDefault().post(new IndexValueHolder(1));
            ScanLocalButtomView buttomView = activity.buttomView;
            if (buttomView != null) {
                buttomView.setBtnCanClick(false);
            }
        } else {
            BaseApplication.getInstance().showToast("导入失败");
        }
    }
}
