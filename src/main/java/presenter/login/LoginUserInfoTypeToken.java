/*
 * Subclassing TypeToken keeps the full type ComBaseBean<UserInfoBean> at runtime, so Gson parses a
 * login response's data as a UserInfoBean.
 */
package presenter.login;

import com.google.gson.reflect.TypeToken;
import com.pelsavo.novel.bean.base.ComBaseBean;
import com.pelsavo.novel.bean.login.UserInfoBean;
import com.pelsavo.novel.precenter.login.LoginPrecenter;

public class LoginUserInfoTypeToken extends TypeToken<ComBaseBean<UserInfoBean>> {
    private final LoginPrecenter precenter;

    public LoginUserInfoTypeToken(LoginPrecenter precenter) {
        this.precenter = precenter;
    }
}
