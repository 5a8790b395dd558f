package app.ad.sm.widget;

public class SplashFinishRunnable implements Runnable {
    final private SplashCountdownTask task;

    public SplashFinishRunnable(SplashCountdownTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        // the callback may already have been cleared by the skip button
        if (SmSplashView.getAdCallBack(task.splashView) != null) {
            // Clearing the callback makes a later skip tap a no-op.
            SmSplashView.getAdCallBack(task.splashView).onSkip();
            SmSplashView.assignAdCallback(task.splashView, null);
        }
    }
}
