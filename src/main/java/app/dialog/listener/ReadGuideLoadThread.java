/*
 * Background thread that waits two seconds and then calls the guide dialog's loadData off the main
 * thread. An interrupt during the wait skips the load and only prints the stack trace.
 */
package app.dialog.listener;

import com.pelsavo.novel.customview.dialog.ReadGuideDialog;

public class ReadGuideLoadThread extends Thread {

    public final ReadGuideDialog readGuideDialog;

    public ReadGuideLoadThread(ReadGuideDialog dialog) {
        this.readGuideDialog = dialog;
    }

    @Override
    public void run() {
        super.run();
        try {
            sleep(2000);
            readGuideDialog.loadData();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }
}
