/*
 * Waits 300 ms off the UI thread, then posts ShowNoAdButtonRunnable to the activity's UI thread;
 * an interrupt during the wait skips the post.
 */
package app.book;

import com.pelsavo.novel.ui.book.ReadActivity;

public final class NoAdButtonThread extends Thread {

    public final ReadActivity activity;

    public NoAdButtonThread(ReadActivity activity) {
        super();
        this.activity=activity;
    }

    @Override
    public void run() {
        super.run();
        try {
            sleep(300);//休眠0.3秒
            activity.runOnUiThread(new ShowNoAdButtonRunnable(this));
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

}
