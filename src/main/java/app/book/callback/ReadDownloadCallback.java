/*
 * Reacts to a file download on the reading screen. A failure logs the message and calls the view's
 * showRetry. A success logs a fixed message and calls showEmptyState. Both view calls require
 * presenter.mView to be set, though the failure log is written regardless.
 */
package app.book.callback;

import app.download.FileCallback;
import app.novel.reader.view.ReadTaskView;
import ad.download.DebugLog;

import com.pelsavo.novel.precenter.book.ReadPresenter;

import java.io.File;

public class ReadDownloadCallback implements FileCallback {
    public final ReadPresenter presenter;

    public ReadDownloadCallback(ReadPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onFailure(String message) {
        DebugLog.error("tag=======sss==" + message);
        if (presenter.mView != null) {
            ((ReadTaskView) presenter.mView).showRetry();
        }

    }

    @Override
    public void onSuccess(File file) {
        if (presenter.mView != null) {
            DebugLog.error("tag=======完成回调");
            ((ReadTaskView) presenter.mView).showEmptyState();
        }
    }
}
