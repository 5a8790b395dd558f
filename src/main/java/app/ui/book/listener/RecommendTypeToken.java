/*
 * Captures ComBaseBean<ArrayList<BookItemBean>> so Gson can parse the reader's recommendation
 * response, and keeps the view it was made for.
 */
package app.ui.book.listener;

import com.google.gson.reflect.TypeToken;
import com.pelsavo.novel.bean.base.ComBaseBean;
import com.pelsavo.novel.bean.book.BookItemBean;
import com.pelsavo.novel.customview.book.BookReadTuijianView;

import java.util.ArrayList;

// 阅读器推荐书籍列表
public class RecommendTypeToken extends TypeToken<ComBaseBean<ArrayList<BookItemBean>>> {
    public final BookReadTuijianView recommendView;

    public RecommendTypeToken(BookReadTuijianView v) { this.recommendView = v; }
}
