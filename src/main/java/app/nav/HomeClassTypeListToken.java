/*
 * Subclass that captures ArrayList<HomeClassTypeBean> as a runtime Gson generic Type.
 */
package app.nav;

import com.google.gson.reflect.TypeToken;
import com.pelsavo.novel.bean.home.HomeClassTypeBean;

import java.util.ArrayList;

public final class HomeClassTypeListToken extends TypeToken<ArrayList<HomeClassTypeBean>> {}
