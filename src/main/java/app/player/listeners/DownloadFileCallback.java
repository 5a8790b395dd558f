/*
 * Downloads a book's chapters one at a time in index order inside DownBookSercive. After each
 * finished file it records the index, updates the progress bean, posts it and starts the next
 * chapter. A failure sets state 3, posts the bean and stops the service.
 */
package app.player.listeners;

import app.download.FileCallback;
import ad.download.DebugLog;

import com.pelsavo.novel.pagereader.utils.LogUtils;
import com.pelsavo.novel.service.DownBookSercive;

import java.io.File;

import org.greenrobot.eventbus.EventBus;

public class DownloadFileCallback implements FileCallback {
    public final DownBookSercive service;
    public final String bookId;

    public DownloadFileCallback(DownBookSercive bookSercive, String weakBookId) {
        service = bookSercive;
        bookId = weakBookId;
    }

    @Override
    public void onFailure(String msg) {
        LogUtils.e(msg);
        DownBookSercive.getDownBean(service).setState(3);
        EventBus.getDefault().post(DownBookSercive.getDownBean(service));
        service.stopSelf();
    }

    @Override
    public void onSuccess(File target) {
        DownBookSercive.getBookDownTask(service).setHaveDowncount(DownBookSercive.getIndex(service));
        DownBookSercive.getDownBean(service).setState(1);
        // Progress is (index + 1) / section count * 100, computed in double; index 4 of 10
        // sections gives 50.0.
        double vec = Double.parseDouble(""
                + (DownBookSercive.getIndex(service) + 1)) / DownBookSercive.getBookSectionItems(service).size() * 100;
        DownBookSercive.getDownBean(service).setProgress(vec);
        // The last index sets task and bean to state 2 and stops the service, and the bean is
        // still posted below with that final state.
        if (DownBookSercive.getIndex(service) + 1 == DownBookSercive.getBookSectionItems(service).size()) {
            DownBookSercive.getBookDownTask(service).setDownState(2);
            DownBookSercive.getDownBean(service).setState(2);
            service.stopSelf();
            DebugLog.error("down=" + DownBookSercive.getBookSectionItems(service).size() + "=\u4e0b\u8f7d\u5b8c\u6210");
            DownBookSercive.callStopDownload(service);
        }
        EventBus.getDefault().post(DownBookSercive.getDownBean(service));

        // While chapters remain, the index advances first and downloadChapter is then called again
        // for the same book.
        if (DownBookSercive.getIndex(service) + 1 < DownBookSercive.getBookSectionItems(service).size()) {
            DownBookSercive.nextIndex(service);
            service.downloadChapter(bookId);
        }
    }
}
