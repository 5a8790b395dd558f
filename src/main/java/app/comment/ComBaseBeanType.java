package app.comment;

import com.google.gson.reflect.TypeToken;
import com.pelsavo.novel.bean.base.ComBaseBean;

/**
 * ComBaseBean 的解析类型
 */
public final class ComBaseBeanType extends TypeToken<ComBaseBean> {
}
