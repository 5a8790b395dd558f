package app.novel.read.listeners;

import com.google.gson.reflect.TypeToken;
import com.pelsavo.novel.bean.base.ComBaseBean;
import com.pelsavo.novel.bean.book.BookItemBean2;
import com.pelsavo.novel.customview.book.read.ReadRecommendPageView;

/**
 * Subclassing captures ComBaseBean<BookItemBean2> as the Gson target type; the stored view is
 * never read here.
 */
public class RecommendBeanType extends TypeToken<ComBaseBean<BookItemBean2>> {
    private final ReadRecommendPageView recommendView;
    public RecommendBeanType(ReadRecommendPageView recommendView){
        this.recommendView = recommendView;
    }
}
