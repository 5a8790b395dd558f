/*
 * Gson type token for a ComBaseBean whose data is a CollBookBean.
 */
package app.core2;

import com.google.gson.reflect.TypeToken;
import com.pelsavo.novel.bean.base.ComBaseBean;
import com.pelsavo.novel.bean.book.CollBookBean;

public final class CollBookBeanToken extends TypeToken<ComBaseBean<CollBookBean>> { }
