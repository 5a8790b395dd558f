/*
 * Handles the result of the add-to-shelf request on the book details screen. The load dialog is
 * dismissed for every result. Only state 1 saves the book locally. Only when that save succeeds
 * does it show a toast, mark the button as added, hide its icon, recolor the text, and post
 * IndexValueHolder(1) on the default EventBus.
 */
package app.book.listeners;

import android.view.View;

import com.privalix.baseapplib.BaseApplication;
import com.pelsavo.novel.pagereader.db.BookRepository;
import com.pelsavo.novel.ui.book.BookDetailsActivity;

import app.events.IndexValueHolder;
import app.core2.ApiRequests;

import org.greenrobot.eventbus.EventBus;

public class BookShelfCallback implements ApiRequests.ResultCallback {

    private final BookDetailsActivity bookDetailsActivity;

    public BookShelfCallback(BookDetailsActivity bookDetailsActivity) {
        this.bookDetailsActivity = bookDetailsActivity;
    }

    @Override
    public void call(int state) {
        bookDetailsActivity.dismissLoadDialog();
        if (state == 1) {
            boolean success = BookRepository.getInstance().saveUserBook(BookDetailsActivity.getBookBean(bookDetailsActivity), 1);
            if (success){
                BaseApplication.getInstance().showToast("\u52a0\u5165\u4e66\u67b6\u6210\u529f");
                bookDetailsActivity.addbookTv.setText("\u5df2\u52a0\u5165\u4e66\u67b6");
                bookDetailsActivity.addbookIv.setVisibility(View.GONE);
                bookDetailsActivity.addbookTv.setTextColor(BookDetailsActivity.getTheme(bookDetailsActivity).getOtherColor());
                EventBus.getDefault().post(new IndexValueHolder(1));
            }
        }
    }
}
