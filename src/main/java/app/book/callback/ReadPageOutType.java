/*
 * Gson TypeToken capturing ComBaseBean<PageOutBean>, so a paged response parses with its data as
 * PageOutBean; it also stores the presenter.
 */
package app.book.callback;

import com.google.gson.reflect.TypeToken;
import com.pelsavo.novel.bean.base.ComBaseBean;
import com.pelsavo.novel.bean.book.PageOutBean;
import com.pelsavo.novel.precenter.book.ReadPresenter;

public class ReadPageOutType extends TypeToken<ComBaseBean<PageOutBean>> {
    public final ReadPresenter presenter;

    public ReadPageOutType(ReadPresenter presenter) {
        this.presenter = presenter;
    }
}
