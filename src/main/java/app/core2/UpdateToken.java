package app.core2;

import com.google.gson.reflect.TypeToken;
import com.pelsavo.novel.bean.base.ComBaseBean;
import com.pelsavo.novel.bean.user.UpdataBean;

/**
 * TypeToken for ComBaseBean<UpdataBean>.
 */
public final class UpdateToken
    extends TypeToken<ComBaseBean<UpdataBean>> {
}
