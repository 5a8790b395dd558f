/*
 * FileCallback that forwards a chapter download result to the presenter's view: success calls
 * showTaskEmpty, failure passes the error text to onError, and both then call complete while mView
 * is non-null.
 */
package app.book.callback;

import app.download.FileCallback;

import com.pelsavo.novel.precenter.book.BaseReadDataPresenter;

import java.io.File;

/**
 * 滚动阅读上一章下载完：排进页面列表；失败时显示错误。两种情况都结束加载状态。
 */
public class ReadDataCompleteSbCallback implements FileCallback {
    public final BaseReadDataPresenter presenter;

    public ReadDataCompleteSbCallback(BaseReadDataPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(File file) {
        // mView can be null, in which case the result is dropped without touching the view.
        if (presenter.mView != null) {
            presenter.mView.showTaskEmpty();
            presenter.mView.complete();
        }
    }

    @Override
    public void onFailure(String errorCause) {
        if (presenter.mView != null) {
            presenter.mView.onError(errorCause);
            presenter.mView.complete();
        }
    }
}
