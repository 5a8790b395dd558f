/*
 * Gson type token for parsing responses into ComBaseBean, also holding the PhonePresenter that
 * created it.
 */
package app.login;

import com.google.gson.reflect.TypeToken;
import com.pelsavo.novel.bean.base.ComBaseBean;

//ComBaseBean 的解析类型
public class ComBaseBeanType extends TypeToken<ComBaseBean> {
    public final PhonePresenter presenter;

    public ComBaseBeanType(PhonePresenter presenter) {this.presenter = presenter; }
}
