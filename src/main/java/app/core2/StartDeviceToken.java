package app.core2;

import com.google.gson.reflect.TypeToken;
import com.pelsavo.novel.bean.base.ComBaseBean;
import com.pelsavo.novel.bean.login.StartDeviceBean;

/**
 * TypeToken for ComBaseBean<StartDeviceBean>.
 */
public final class StartDeviceToken
    extends TypeToken<ComBaseBean<StartDeviceBean>> {
}
