/*
 * After a read-time reward request succeeds, clears the task display on the reading view, logs the
 * update and asks the presenter to fetch the read tasks again; failures and completion do nothing.
 */
package app.book.callback;

import app.novel.reader.view.ReadTaskView;
import ad.download.DebugLog;

import com.pelsavo.novel.bean.base.ComBaseBean;
import com.pelsavo.novel.http.HttpCallLinster;
import com.pelsavo.novel.precenter.book.ReadPresenter;

public class ReadTimeRewardCallback implements HttpCallLinster {
    public final ReadPresenter precenter;

    public ReadTimeRewardCallback(ReadPresenter readPresenter) {
        super();
        this.precenter = readPresenter;
    }

    @Override
    public void success(ComBaseBean comBaseBean) {
        if (precenter.mView != null) {
            ((ReadTaskView) precenter.mView).showNoTasks();
            DebugLog.error("更新时间奖励");
            // The refetch runs only while a view exists.
            precenter.getReadTask();
        }
    }

    @Override
    public void errorMsg(String msg) {

    }

    @Override
    public void complete() {

    }
}
