/*
 * Finishes the bottom bar's add-to-shelf request. The loading dialog is always dismissed, and on
 * errorCode 1 the book is saved locally through BookRepository. Only if that save returns true
 * does it show a success toast, hide the add button and post IndexHolder(2) and
 * IndexValueHolder(1) on EventBus.
 */
package app.novel.read.listeners;

import android.view.View;

import app.core2.ApiRequests;
import app.events.IndexHolder;
import app.events.IndexValueHolder;
import org.greenrobot.eventbus.EventBus;

import com.privalix.baseapplib.BaseApplication;
import com.pelsavo.novel.customview.book.read.ReadButtomView;
import com.pelsavo.novel.pagereader.db.BookRepository;

/**
 * 加入书架请求完成回调
 */
public class ShelfAddListener implements ApiRequests.ResultCallback {

    private final ReadButtomView readButtomView;
    public ShelfAddListener(ReadButtomView readButtomView){
        this.readButtomView=readButtomView;
    }
    @Override
    public void call(int errorCode) {
        readButtomView.activity.dimissLoadDialog();
        // Any other code, or a local save that returns false, ends silently with no toast.
        if (errorCode == 1) {
            //加入数据库
            if (BookRepository.getInstance().saveUserBook(readButtomView.mCollBook, 1)) {
                BaseApplication.getInstance().showToast("加入书架成功");
                if (readButtomView.mTvAddbook != null) {
                    readButtomView.mTvAddbook.setVisibility(View.GONE);
                }
                EventBus.getDefault().post(new IndexHolder(2));
                EventBus.getDefault().post(new IndexValueHolder(1));
            }
        }
    }
}
