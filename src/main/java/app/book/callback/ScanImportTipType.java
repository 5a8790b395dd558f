/*
 * Gson TypeToken capturing ComBaseBean<ImportTipBean>, so an import-tip response parses with its
 * data typed as ImportTipBean; it also stores the presenter.
 */
package app.book.callback;

import com.google.gson.reflect.TypeToken;
import com.pelsavo.novel.bean.base.ComBaseBean;
import com.pelsavo.novel.bean.importbook.ImportTipBean;
import com.pelsavo.novel.precenter.book.ScanBookPrecenter;

public class ScanImportTipType extends TypeToken<ComBaseBean<ImportTipBean>> {
    public final ScanBookPrecenter presenter;

    public ScanImportTipType(ScanBookPrecenter presenter) {
        this.presenter = presenter;
    }
}
