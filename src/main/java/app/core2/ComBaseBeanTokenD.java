/*
 * Gson type token for a ComBaseBean with untyped data.
 */
package app.core2;

import com.google.gson.reflect.TypeToken;
import com.pelsavo.novel.bean.base.ComBaseBean;

public final class ComBaseBeanTokenD extends TypeToken<ComBaseBean> { }
