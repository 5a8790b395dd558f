/*
 * Records the selected tab on the activity, where ScanTabListener reads it, then updates the tab
 * text size and reports an event.
 */
package app.importbook.listener;

import app.core2.EventReporter;

import com.pelsavo.novel.ui.importbook.ScanBookActivity;

/**
 * Handles tab selection. Only onTabSelect has a body; onTabReselect does nothing.
 */
public class SelectItemListener implements com.flyco.tablayout.listener.OnTabSelectListener {
    private final ScanBookActivity activity;

    public SelectItemListener(ScanBookActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTabSelect(int position) {
        activity.currentTab = position;
        activity.applyTabTextSize(position);
        // The event index is offset by two: tab 0 reports 2 and tab 1 reports 3.
        EventReporter.startImportBookEvent(position+2);
    }

    @Override
    public void onTabReselect(int position) {
    }
}
