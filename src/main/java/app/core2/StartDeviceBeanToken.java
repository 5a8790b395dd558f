package app.core2;

import com.google.gson.reflect.TypeToken;
import com.pelsavo.novel.bean.base.ComBaseBean;
import com.pelsavo.novel.bean.login.StartDeviceBean;

/**
 * This subclass captures ComBaseBean<StartDeviceBean>, so Gson builds the data payload as a
 * StartDeviceBean.
 */
public final class StartDeviceBeanToken extends TypeToken<ComBaseBean<StartDeviceBean>> { }
