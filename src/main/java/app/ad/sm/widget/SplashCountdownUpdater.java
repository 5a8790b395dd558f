/*
 * UI-thread step that writes the current count into the skip label in the same "跳过 N" format that
 * init uses.
 */
package app.ad.sm.widget;

public class SplashCountdownUpdater implements Runnable {
    final private SplashCountdownTask task;
    public SplashCountdownUpdater(SplashCountdownTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        SmSplashView.getTimeTv(task.splashView).setText("跳过 " + SmSplashView.getCount(task.splashView));
    }
}
