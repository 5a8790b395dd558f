/*
 * Declares an import view that shows either a tip bean or a plain message string, extending
 * CompletionListener.
 */
package app.novel.reader.view;

import app.mvp2.CompletionListener;

import com.pelsavo.novel.bean.importbook.ImportTipBean;

public interface ImportView  extends CompletionListener {
    void showImportTip(ImportTipBean impportTip);

    void showImportMessage(String message);

}
