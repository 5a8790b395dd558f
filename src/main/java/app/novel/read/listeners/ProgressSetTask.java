/*
 * Works exactly like ProgressSetRunnable. The progress captured at construction is applied to
 * mSbChapterProgress1 when run, and skipped if that bar is null at run time.
 */
package app.novel.read.listeners;

import com.pelsavo.novel.customview.book.read.ReadButtomView;

public class ProgressSetTask implements Runnable {
    private final int progress;
    private final ReadButtomView readButtomView;

    public ProgressSetTask(ReadButtomView readButtomView, int progress) {
         this.readButtomView=readButtomView;
         this.progress = progress;
    }

    @Override
    public void run() {
        if (readButtomView.mSbChapterProgress1 != null) {
            readButtomView.mSbChapterProgress1.setProgress(progress);
        }
    }
}
