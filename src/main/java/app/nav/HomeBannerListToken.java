/*
 * Subclass that captures ArrayList<HomeBannerBean> as a Gson generic Type.
 */
package app.nav;

import com.google.gson.reflect.TypeToken;
import com.pelsavo.novel.bean.home.HomeBannerBean;

import java.util.ArrayList;

public final class HomeBannerListToken extends TypeToken<ArrayList<HomeBannerBean>> {}
