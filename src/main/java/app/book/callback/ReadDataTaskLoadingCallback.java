/*
 * File callback that calls complete on the view and then reports the outcome. A failure shows the
 * error message, and a success calls showTaskLoading. On failure each call checks presenter.mView
 * separately, while on success one check covers both calls.
 */
package app.book.callback;

import app.download.FileCallback;
import app.novel.reader.view.ReaderTaskView;

import com.pelsavo.novel.precenter.book.BaseReadDataPresenter;

import java.io.File;

public class ReadDataTaskLoadingCallback implements FileCallback {
    public final BaseReadDataPresenter presenter;

    public ReadDataTaskLoadingCallback(BaseReadDataPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onFailure(String msg) {
        if (presenter.mView != null) ((ReaderTaskView) presenter.mView).complete();
        if (presenter.mView != null) ((ReaderTaskView) presenter.mView).showError(msg);
    }

    @Override
    public void onSuccess(File file) {
        if (presenter.mView != null) {
            ((ReaderTaskView) presenter.mView).complete();
            ((ReaderTaskView) presenter.mView).showTaskLoading();
        }
    }
}
