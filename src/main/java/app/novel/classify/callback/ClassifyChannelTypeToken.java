/*
 * Gson type token capturing ComBaseBean with ClassifyBean data for channel requests, so the
 * response's data parses into that bean; it holds the channel presenter.
 */
package app.novel.classify.callback;

import com.google.gson.reflect.TypeToken;
import com.pelsavo.novel.bean.base.ComBaseBean;
import com.pelsavo.novel.bean.classify.ClassifyBean;
import com.pelsavo.novel.precenter.classify.ClassifyChannelPrecenter;

public class ClassifyChannelTypeToken extends TypeToken<ComBaseBean<ClassifyBean>> {
    public final ClassifyChannelPrecenter precenter;

    public ClassifyChannelTypeToken(ClassifyChannelPrecenter classifyChannelPrecenter) {
        super();
        this.precenter = classifyChannelPrecenter;
    }
}
