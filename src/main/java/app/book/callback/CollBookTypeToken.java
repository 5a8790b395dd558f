/*
 * Gson type token for a response whose data is a CollBookBean, also holding the read presenter it
 * was made for.
 */
package app.book.callback;

import com.google.gson.reflect.TypeToken;
import com.pelsavo.novel.bean.base.ComBaseBean;
import com.pelsavo.novel.bean.book.CollBookBean;
import com.pelsavo.novel.precenter.book.ReadPresenter;

public class CollBookTypeToken extends TypeToken<ComBaseBean<CollBookBean>> {
    public final ReadPresenter precenter;

    public CollBookTypeToken(ReadPresenter readPresenter) {
        super();
        this.precenter = readPresenter;
    }
}
