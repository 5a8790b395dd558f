package app.core2;

import com.google.gson.reflect.TypeToken;
import com.pelsavo.novel.bean.base.ComBaseBean;

/**
 * TypeToken for the bare ComBaseBean.
 */
public final class BaseBeanToken
    extends TypeToken<ComBaseBean> {
}
