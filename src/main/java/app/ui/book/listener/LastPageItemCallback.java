/*
 * Reports event 21 for the tapped recommendation, using its id, the current book's chapter count
 * and the book id; any failure, such as a position outside the list, is printed and swallowed.
 */
package app.ui.book.listener;

import app.core2.EventReporter;
import app.callbacks.IndexCallback;

import com.pelsavo.novel.customview.book.LastPageReadView;

// 列表项点击时上报事件
public class LastPageItemCallback implements IndexCallback {
    public final LastPageReadView lastPageView;
    public LastPageItemCallback(LastPageReadView v) { this.lastPageView = v; }
    @Override
    public void call(int pos) {
        try {
            EventReporter.startEventTaskD(21, lastPageView.bookItemBeans.get(pos).getId() + "", lastPageView.collBookBean1.getChapter_count(),
                    "book_end_tj", lastPageView.collBookBean1.get_id() + "");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
