package app.core2;

import com.google.gson.reflect.TypeToken;
import com.pelsavo.novel.bean.base.ComBaseBean;
import com.pelsavo.novel.bean.login.UserInfoBean;

/**
 * TypeToken for ComBaseBean<UserInfoBean>.
 */
public final class UserInfoToken
    extends TypeToken<ComBaseBean<UserInfoBean>> {
}
