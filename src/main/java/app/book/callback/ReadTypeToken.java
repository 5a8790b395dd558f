/*
 * Gson type token for the raw ComBaseBean response type, bundled with the read presenter that uses
 * it.
 */
package app.book.callback;

import com.google.gson.reflect.TypeToken;
import com.pelsavo.novel.bean.base.ComBaseBean;
import com.pelsavo.novel.precenter.book.ReadPresenter;

public class ReadTypeToken extends TypeToken<ComBaseBean> {

    public final ReadPresenter precenter;

    public ReadTypeToken(ReadPresenter readPresenter) {
        super();
        this.precenter = readPresenter;
    }
}
