/*
 * Gson type token for a ComBaseBean whose data is typed as Object.
 */
package app.core2;

import com.google.gson.reflect.TypeToken;
import com.pelsavo.novel.bean.base.ComBaseBean;

public final class ObjectBeanToken extends TypeToken<ComBaseBean<Object>> { }
