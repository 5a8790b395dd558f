/*
 * Fills the reader's recommendation list: a non-null response with data replaces the view's book
 * list and refreshes its adapter, while errors are only logged.
 */
package app.ui.book.listener;

import ad.download.DebugLog;

import com.pelsavo.novel.bean.base.ComBaseBean;
import com.pelsavo.novel.bean.book.BookItemBean;
import com.pelsavo.novel.customview.book.BookReadTuijianView;
import com.pelsavo.novel.http.HttpCallLinster;

import java.util.ArrayList;

public class RecommendCallback implements HttpCallLinster {
    public final BookReadTuijianView recommendView;
    public RecommendCallback(BookReadTuijianView v) { this.recommendView = v; }
    @Override
    public void errorMsg(String msg) {
        DebugLog.error(msg);
    }

    @Override
    public void success(ComBaseBean comBaseBean) {
        // A null response or null data keeps the list shown before.
        if (comBaseBean != null && comBaseBean.getData() != null) {
            recommendView.bookItemBeans.clear();
            // Data is cast unchecked to ArrayList<BookItemBean>, which must match the type used to
            // parse the response.
            recommendView.bookItemBeans.addAll((ArrayList<BookItemBean>) comBaseBean.getData());
            recommendView.adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void complete() {
    }
}
