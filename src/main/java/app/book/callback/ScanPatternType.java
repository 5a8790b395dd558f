/*
 * Gson TypeToken capturing ComBaseBean<PatternBean>, so a pattern response parses with its data
 * typed as PatternBean; it also stores the presenter.
 */
package app.book.callback;

import com.google.gson.reflect.TypeToken;
import com.pelsavo.novel.bean.base.ComBaseBean;
import com.pelsavo.novel.bean.importbook.PatternBean;
import com.pelsavo.novel.precenter.book.ScanBookPrecenter;

public class ScanPatternType extends TypeToken<ComBaseBean<PatternBean>> {
    public final ScanBookPrecenter presenter;

    public ScanPatternType(ScanBookPrecenter presenter) {
        this.presenter = presenter;
    }
}
