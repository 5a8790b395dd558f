/*
 * Closes the popup, then passes the chosen index to the fragment of the open tab. Tab 0 reloads
 * the intelligent list with it, and any other tab re-sorts the folder list with it.
 */
package app.importbook.listener;

import app.callbacks.IndexCallback;
import app.popup.window.PopupManager;

import com.pelsavo.novel.ui.importbook.ScanBookActivity;

public class ScanTabListener implements IndexCallback {
    private final ScanBookActivity activity;

    public ScanTabListener(ScanBookActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(int position) {
        PopupManager.getInstance().dismissPopup();
        if (activity.currentTab == 0) {
            // A fragment that is not created yet is skipped.
            if(ScanBookActivity.getIntelligenceFragment(activity) != null) {
                ScanBookActivity.getIntelligenceFragment(activity).loadBooks(position);
            }
        } else {
            if(ScanBookActivity.getLocalFragment(activity) != null) {
                ScanBookActivity.getLocalFragment(activity).sortFiles(position);
            }
        }
    }
}
