package app.ui.book.listener;

import app.core2.ApiRequests;
import app.events.IndexValueHolder;

import com.adnovel.jisu.R;
import com.privalix.baseapplib.BaseApplication;
import com.pelsavo.novel.customview.book.ListenBookButtomView;
import com.pelsavo.novel.pagereader.db.BookRepository;
import com.pelsavo.novel.ui.book.ListenBookActivity;

import org.greenrobot.eventbus.EventBus;

/**
 * Callback for adding the listened book to the shelf.
 * On result 1 saves the book and updates the bottom view.
 */
public class ListenShelfCallback implements ApiRequests.ResultCallback {

    public final ListenBookButtomView bottomView;
    public final ListenBookActivity activity;

    /**
     * Creates the callback.
     *
     * @param bottomView the bottom view instance
     * @param activity   host activity
     */
    public ListenShelfCallback(ListenBookButtomView bottomView, ListenBookActivity activity) {
        this.bottomView = bottomView;
        this.activity = activity;
    }

    @Override
    public void call(int code) {
        // The loading dialog closes for every code, but only code 1 counts as success.
        activity.dismissLoadDialog();
        if (code == 1) {
            boolean saved = BookRepository.getInstance()
                    .saveUserBook(bottomView.collBookBean, 1);
            if (saved) {
                BaseApplication.getInstance().showToast("加入书架成功");
                // An IndexValueHolder(1) event is posted only after a successful save.
                EventBus.getDefault().post(new IndexValueHolder(1));
                bottomView.shelfTv.setText("已加书架");
                bottomView.shelfTv.setCompoundDrawablesRelativeWithIntrinsicBounds(
                        0, R.mipmap.listeningmodule_bookshelfadded, 0, 0);
                bottomView.shelfTv.setTextColor(bottomView.getResources().getColor(com.pelsavo.ad.R.color.c20ffffff));
            }
        }
    }
}
