/*
 * Runnable that, when run, asks the main activity to set up its speaking settings.
 */
package app.main.listener;

import com.pelsavo.novel.MainActivity;

public class MainInitRunnable implements Runnable {
    public final MainActivity mainActivity;

    public MainInitRunnable(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public void run() {
        mainActivity.initSpeakingSettings();
    }
}
