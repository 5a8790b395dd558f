/*
 * Handles a chapter pick from the catalogue bottom dialog by closing the dialog and passing the
 * choice to the view's callback with code 4.
 */
package app.listen.listener;

import app.callbacks.SelectionCallback;

import com.pelsavo.novel.customview.book.listen.CatalogueView;

public class CatalogueClickListener implements SelectionCallback {
    private final CatalogueView catalogueView;

    public CatalogueClickListener(CatalogueView view) {
        this.catalogueView = view;
    }

    @Override
    public void call(int type, int selectposition, String v) {
        catalogueView.buttomDialogView.dismiss();
        if (catalogueView.callBack != null) {
            // When sotype is 2 the position is mirrored, so with 50 chapters position 0 becomes
            // index 49.
            int index = catalogueView.sotype == 2 ? catalogueView.bookChapterBeans.size() - selectposition - 1 : selectposition;
            catalogueView.callBack.call(4, index, v);
        }
    }
}
