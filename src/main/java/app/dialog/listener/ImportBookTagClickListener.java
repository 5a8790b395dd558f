/*
 * Tag chip click: passes the chosen tag's URL to the dialog's gotoBrossw, then reports import-book
 * event 7 with the tag name.
 */
package app.dialog.listener;

import android.view.View;

import com.pelsavo.novel.bean.importbook.ScanBookTagsBean;

import app.core2.EventReporter;

public class ImportBookTagClickListener implements View.OnClickListener {
    private final ScanBookTagsBean bean;
    private final ImportBookTagAdapter adapter;

    public ImportBookTagClickListener(ImportBookTagAdapter adapter,ScanBookTagsBean bean) {
        this.adapter = adapter;
        this.bean = bean;

    }

    @Override
    public void onClick(View view) {
        // Reaches the dialog through the adapter's public field.
        adapter.dialog.gotoBrossw(bean.getUrl());
        EventReporter.startImportBookEvent(7,bean.getName());
    }
}
