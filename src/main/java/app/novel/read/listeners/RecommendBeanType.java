package app.novel.read.listeners;

import com.google.gson.reflect.TypeToken;
import com.pelsavo.novel.bean.base.ComBaseBean;
import com.pelsavo.novel.bean.book.ReadRecommendBookBean;
import com.pelsavo.novel.customview.book.read.ReadRecommendPageView;

/**
 * Subclassing captures ComBaseBean<ReadRecommendBookBean> as the Gson target type; the stored view is
 * never read here.
 */
public class RecommendBeanType extends TypeToken<ComBaseBean<ReadRecommendBookBean>> {
    private final ReadRecommendPageView recommendView;
    public RecommendBeanType(ReadRecommendPageView recommendView){
        this.recommendView = recommendView;
    }
}
