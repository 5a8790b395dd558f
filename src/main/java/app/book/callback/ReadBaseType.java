/*
 * Gson TypeToken for the raw ComBaseBean type, so the envelope's data carries no declared element
 * type; it also stores a presenter.
 */
package app.book.callback;

import com.google.gson.reflect.TypeToken;
import com.pelsavo.novel.bean.base.ComBaseBean;
import com.pelsavo.novel.precenter.book.ReadPresenter;

public class ReadBaseType extends TypeToken<ComBaseBean> {
    public final ReadPresenter presenter;

    public ReadBaseType(ReadPresenter presenter) {
        this.presenter = presenter;
    }
}
