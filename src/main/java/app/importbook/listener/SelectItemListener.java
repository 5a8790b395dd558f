package app.importbook.listener;

import app.core2.EventReporter;

import com.pelsavo.novel.ui.importbook.ScanBookActivity;

/**
 * Handles tab selection. Only P has a body; D does nothing.
 */
public class SelectItemListener implements c.h.a.a.b_2 {
    private final ScanBookActivity activity;

    public SelectItemListener(ScanBookActivity activity) {
        this.activity = activity;
    }

    @Override
    public void P(int position) {
        ScanBookActivity.setCurrentTab(activity, position);
        ScanBookActivity.updateTabSize(activity, position);
        // The reported index is the tab position plus 2, so tab 0 reports 2 and tab 1 reports 3.
        EventReporter.startImportBookEvent(position+2);
    }

    @Override
    public void D(int position) {
    }
}
