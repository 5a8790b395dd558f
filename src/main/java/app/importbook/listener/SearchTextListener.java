/*
 * Filters the scanned books by the search text on every change and shows the matches in place of
 * the tab pager.
 */
package app.importbook.listener;

import android.text.TextUtils;
import android.view.View;

import com.pelsavo.novel.bean.importbook.LocalFileItemBean;
import com.pelsavo.novel.customview.importbook.SearchTopView;
import com.pelsavo.novel.ui.importbook.ScanBookActivity;

import java.util.ArrayList;

public class SearchTextListener implements SearchTopView.SearchCallBack {
    private final ScanBookActivity activity;

    public SearchTextListener(ScanBookActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTextChange(String text) {
        // The list is cleared on every change, so empty text leaves it empty; the pager and search
        // layout are not switched back here.
        ScanBookActivity.getFileList(activity).clear();
        if (!TextUtils.isEmpty(text) && ScanBookActivity.getScanResults(activity) != null) {
            activity.vp.setVisibility(View.GONE);
            activity.searchLay.setVisibility(View.VISIBLE);
            ScanBookActivity.getFileAdapter(activity).setKeyword(text);
            for (LocalFileItemBean book : (ArrayList<LocalFileItemBean>) ScanBookActivity.getScanResults(activity)) {
                if (book != null && book.name != null && !TextUtils.isEmpty(book.name)) {
                    // Case-sensitive substring match: the text "ab" matches "tab.txt" but not
                    // "AB.txt".
                    if (book.name.contains(text)) {
                        // Matches start unselected, which is why the bottom buttons are disabled
                        // after the loop.
                        book.isselect = false;
                        ScanBookActivity.getFileList(activity).add(book);
                    }
                }
            }
            activity.buttomView.setBtnCanClick(false);
        }
        ScanBookActivity.getFileAdapter(activity).notifyDataSetChanged();
    }

}
