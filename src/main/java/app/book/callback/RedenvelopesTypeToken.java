/*
 * Gson type token capturing ComBaseBean with ReadRedenvelopesBean data, so the response's data can
 * be cast to that bean; holds the read presenter.
 */
package app.book.callback;

import com.google.gson.reflect.TypeToken;
import com.pelsavo.novel.bean.base.ComBaseBean;
import com.pelsavo.novel.bean.book.ReadRedenvelopesBean;
import com.pelsavo.novel.precenter.book.ReadPresenter;

public class RedenvelopesTypeToken extends TypeToken<ComBaseBean<ReadRedenvelopesBean>> {
    public final ReadPresenter precenter;

    public RedenvelopesTypeToken(ReadPresenter readPresenter) {
        super();
        this.precenter = readPresenter;
    }
}
