/*
 * Gson type token for a response with ClassifyBean data, kept together with the classify presenter
 * whose request it describes.
 */
package app.novel.classify.callback;

import com.google.gson.reflect.TypeToken;
import com.pelsavo.novel.bean.base.ComBaseBean;
import com.pelsavo.novel.bean.classify.ClassifyBean;
import com.pelsavo.novel.precenter.classify.ClassifyPrecenter;

public class ClassifyTypeToken extends TypeToken<ComBaseBean<ClassifyBean>> {
    public final ClassifyPrecenter precenter;

    public ClassifyTypeToken(ClassifyPrecenter classifyPrecenter) {
        super();
        this.precenter = classifyPrecenter;
    }
}
