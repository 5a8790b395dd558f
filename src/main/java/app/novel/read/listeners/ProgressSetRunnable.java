/*
 * Sets the bottom bar's chapter progress bar to a value fixed at construction, so the update can
 * be posted to run later. It does nothing if mSbChapterProgress1 is null at that moment.
 */
package app.novel.read.listeners;

import com.pelsavo.novel.customview.book.read.ReadButtomView;

public class ProgressSetRunnable implements Runnable {

    private final ReadButtomView readButtomView;
    private final int progress;
    public ProgressSetRunnable(ReadButtomView readButtomView, int progress){
        this.readButtomView=readButtomView;
        this.progress=progress;
    }
    @Override
    public void run() {
        if (readButtomView.mSbChapterProgress1 != null) {
            readButtomView.mSbChapterProgress1.setProgress(progress);
        }
    }
}
