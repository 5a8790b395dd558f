package app.core2;

import com.google.gson.reflect.TypeToken;
import com.pelsavo.novel.bean.base.ComBaseBean;
import com.pelsavo.novel.bean.user.PreferenBean;

/**
 * TypeToken for ComBaseBean<PreferenBean>.
 */
public final class PreferenceToken
    extends TypeToken<ComBaseBean<PreferenBean>> {
}
