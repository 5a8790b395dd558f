/*
 * Receives the result code of the add-to-shelf request from BookClickListener and posts a
 * ChapterInfo(17) event on the default EventBus only when the code is 1; any other code is
 * ignored.
 */
package app.shelf.adapter;

import app.bean.download.ChapterInfo;
import app.core2.ApiRequests;

import org.greenrobot.eventbus.EventBus;

public class BookUpdateCallback implements ApiRequests.ResultCallback {
    public final BookClickListener clickListener;

    public BookUpdateCallback(BookClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void call(int code) {
        if (code == 1) {
            EventBus.getDefault().post(new ChapterInfo(17));
        }
    }
}
