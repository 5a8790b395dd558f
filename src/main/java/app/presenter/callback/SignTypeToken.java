/*
 * Gson TypeToken that captures ComBaseBean<SignBean> so the sign reply is parsed with its generic
 * data type; it also keeps the presenter.
 */
package app.presenter.callback;

import com.google.gson.reflect.TypeToken;
import com.pelsavo.novel.bean.base.ComBaseBean;
import com.pelsavo.novel.bean.user.SignBean;
import com.pelsavo.novel.precenter.user.UserPrecenter;

@SuppressWarnings("unused")
public class SignTypeToken extends
        TypeToken<ComBaseBean<SignBean>> {
    public final UserPrecenter precenter;

    public SignTypeToken(UserPrecenter userPrecenter) {
        precenter = userPrecenter;
    }
}
