/*
 * Gson TypeToken that captures ComBaseBean<AuthorOutBean>, so an envelope parses with its data
 * typed as AuthorOutBean; it also keeps the presenter.
 */
package app.book.callback;

import com.google.gson.reflect.TypeToken;
import com.pelsavo.novel.bean.AuthorOutBean;
import com.pelsavo.novel.bean.base.ComBaseBean;
import com.pelsavo.novel.precenter.book.AuthorPrecenter;

public class AuthorType extends TypeToken<ComBaseBean<AuthorOutBean>> {
    public final AuthorPrecenter presenter;

    public AuthorType(AuthorPrecenter presenter) {
        this.presenter = presenter;
    }
}
