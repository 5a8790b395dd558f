/*
 * Gson TypeToken that captures ComBaseBean<UserInfoBean> so the user-info reply is parsed with its
 * generic type; it keeps the presenter.
 */
package app.presenter.callback;

import com.google.gson.reflect.TypeToken;
import com.pelsavo.novel.bean.base.ComBaseBean;
import com.pelsavo.novel.bean.login.UserInfoBean;
import com.pelsavo.novel.precenter.user.UserPrecenter;

public class UserInfoTypeToken extends TypeToken<ComBaseBean<UserInfoBean>> {
    public final UserPrecenter precenter;

    public UserInfoTypeToken(UserPrecenter userPrecenter) {
        precenter = userPrecenter;
    }
}
