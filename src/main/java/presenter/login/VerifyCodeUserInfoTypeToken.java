/*
 * Gives Gson the full type ComBaseBean<UserInfoBean>, which erasure would otherwise lose, so the
 * verification-code response data parses into a UserInfoBean.
 */
package presenter.login;

import com.google.gson.reflect.TypeToken;
import com.pelsavo.novel.bean.base.ComBaseBean;
import com.pelsavo.novel.bean.login.UserInfoBean;
import com.pelsavo.novel.precenter.login.VerficationCodePrecenter;

public class VerifyCodeUserInfoTypeToken extends TypeToken<ComBaseBean<UserInfoBean>> {
    private final VerficationCodePrecenter precenter;

    public VerifyCodeUserInfoTypeToken(VerficationCodePrecenter precenter) {
        this.precenter = precenter;
    }
}
