/*
 * Gson TypeToken that captures ComBaseBean<VipBean> so the VIP reply is parsed with its generic
 * data type; it also keeps the presenter.
 */
package app.presenter.callback;

import com.google.gson.reflect.TypeToken;
import com.pelsavo.novel.bean.base.ComBaseBean;
import com.pelsavo.novel.bean.user.VipBean;
import com.pelsavo.novel.precenter.user.UserPrecenter;

@SuppressWarnings("unused")
public class VipTypeToken extends TypeToken<ComBaseBean<VipBean>>{
    public final UserPrecenter precenter;

    public VipTypeToken(UserPrecenter userPrecenter) {
        precenter = userPrecenter;
    }
}
