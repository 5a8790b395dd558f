/*
 * Gson type token for a ComBaseBean whose data is a RewardBean.
 */
package app.core2;

import com.google.gson.reflect.TypeToken;
import com.pelsavo.novel.bean.base.ComBaseBean;
import com.pelsavo.novel.bean.shelf.RewardBean;

public final class RewardBeanToken extends TypeToken<ComBaseBean<RewardBean>> { }
