package app.player.listeners;

import app.download.FileCallback;
import app.util.DebugLog;

import com.pelsavo.novel.pagereader.utils.LogUtils;
import com.pelsavo.novel.service.DownBookSercive;

import java.io.File;

import org.greenrobot.eventbus.EventBus;

/**
 * Runs after each chapter file finishes. It records progress and chains to the next chapter until
 * the last one.
 */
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
        service.getDownBean().setState(3);
        EventBus.getDefault().post(service.getDownBean());
        service.stopSelf();
    }

    @Override
    public void onSuccess(File target) {
        service.getBookDownTaskDao().setHaveDowncount(service.getIndex());
        service.getDownBean().setState(1);
        // Percent done uses the 1-based chapter count. For example, index 4 of 10 chapters gives 5
        // / 10 * 100 = 50.
        double vec = Double.parseDouble(""
                + (service.getIndex() + 1)) / service.getBookSectionItems().size() * 100;
        service.getDownBean().setProgress(vec);
        // On the last chapter, state 2 marks the task done. The service is stopped before the
        // final event below is posted.
        if (service.getIndex() + 1 == service.getBookSectionItems().size()) {
            service.getBookDownTaskDao().setDownState(2);
            service.getDownBean().setState(2);
            service.stopSelf();
            DebugLog.error("down=" + service.getBookSectionItems().size() + "=\u4e0b\u8f7d\u5b8c\u6210");
            service.stop();
        }
        EventBus.getDefault().post(service.getDownBean());

        // Continues only while chapters remain, so the last chapter ends the chain.
        if (service.getIndex() + 1 < service.getBookSectionItems().size()) {
            service.nextIndex();
            service.downloadChapter(bookId);
        }
    }
}
