/*
 * Shows the reading task list when the request succeeds, a view is attached, and both the response
 * and its data are non-null. The data is cast to ArrayList<ReadTaskItemBean>. Errors are only
 * logged, and complete does nothing.
 */
package app.book.callback;

import app.novel.reader.view.ReadTaskView;
import ad.download.DebugLog;

import com.pelsavo.novel.bean.base.ComBaseBean;
import com.pelsavo.novel.customview.book.ReadTaskItemBean;
import com.pelsavo.novel.http.HttpCallLinster;
import com.pelsavo.novel.precenter.book.ReadPresenter;

import java.util.ArrayList;

public class ReadTaskListCallback implements HttpCallLinster {
    public final ReadPresenter presenter;

    public ReadTaskListCallback(ReadPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void success(ComBaseBean baseBean) {
        if (presenter.mView != null) {
            // A null response or null data leaves the view untouched instead of passing null to
            // showTaskItems.
            if (baseBean != null && baseBean.getData() != null) {
                ((ReadTaskView) presenter.mView).showTaskItems((ArrayList<ReadTaskItemBean>) baseBean.getData());
            }
        }
    }

    @Override
    public void errorMsg(String msg) {
        DebugLog.error(msg);
    }

    @Override
    public void complete() {

    }
}
