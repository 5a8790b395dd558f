/*
 * Gson type token for a ComBaseBean wrapping UserInfoBean, so the generic type is kept at runtime.
 */
package app.core2;

import com.google.gson.reflect.TypeToken;
import com.pelsavo.novel.bean.base.ComBaseBean;
import com.pelsavo.novel.bean.login.UserInfoBean;

public final class UserInfoTypeToken extends TypeToken<ComBaseBean<UserInfoBean>> {
}
