/*
 * Fills the end-of-book recommendation list from a response: success replaces the view's book
 * list, refreshes its adapter, sets sertag to 2 and reports an event, and errors are only logged.
 */
package app.ui.book.listener;

import app.core2.EventReporter;

import com.pelsavo.novel.bean.base.ComBaseBean;
import com.pelsavo.novel.bean.book.BookItemBean;
import com.pelsavo.novel.customview.book.LastPageReadView;
import com.pelsavo.novel.http.HttpCallLinster;

import java.util.ArrayList;

import ad.download.DebugLog;

public class LastPageCallback implements HttpCallLinster {
    public final LastPageReadView lastPageView;
    public LastPageCallback(LastPageReadView v) { this.lastPageView = v; }
    @Override
    public void errorMsg(String s) {
        DebugLog.error(s);
    }

    @Override
    public void success(ComBaseBean comBaseBean) {
        // A null response or null data leaves the current list and adapter as they were and skips
        // the report.
        if (comBaseBean != null && comBaseBean.getData() != null) {
            lastPageView.bookItemBeans.clear();
            lastPageView.bookItemBeans.addAll((ArrayList<BookItemBean>) comBaseBean.getData());
            lastPageView.adapter.notifyDataSetChanged();
            lastPageView.sertag = 2;
            // Event 22 carries the joined ids of the new list; collBookBean1 must be set, or this
            // line throws NullPointerException.
            EventReporter.startEventTaskD(22, EventReporter.joinBookIds(lastPageView.bookItemBeans), lastPageView.collBookBean1.getChapter_count(), "book_end_tj", lastPageView.collBookBean1.get_id() + "");
        }
    }

    @Override
    public void complete() {
    }
}
