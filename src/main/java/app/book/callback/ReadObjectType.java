/*
 * Gson TypeToken capturing ComBaseBean<Object>, so the envelope parses while its data keeps no
 * specific type; it also stores a presenter.
 */
package app.book.callback;

import com.google.gson.reflect.TypeToken;
import com.pelsavo.novel.bean.base.ComBaseBean;
import com.pelsavo.novel.precenter.book.ReadPresenter;

public class ReadObjectType extends TypeToken<ComBaseBean<Object>> {
    public final ReadPresenter presenter;

    public ReadObjectType(ReadPresenter presenter) {
        this.presenter = presenter;
    }
}
