/*
 * Runs one tick of a CircleTextProgressbar's timed progress. It moves the count one step in the
 * direction of the bar's progress type and stops once the count leaves 0 to 100. Otherwise it
 * reports progress, redraws the bar and posts the bar's ticker again, so each tick schedules the
 * next one.
 */
package app.ad.sm.widget;

import com.pelsavo.ad.sm.view.CircleTextProgressbar;

public class ProgressTicker implements Runnable{
    private final CircleTextProgressbar progressbar;
    public ProgressTicker(CircleTextProgressbar progressbar) {
        this.progressbar = progressbar;
    }

    @Override
    public void run() {
        // Clears any still-queued post of this runnable before the tick reposts the ticker at the
        // end.
        progressbar.removeCallbacks(this);
        // Progress types other than COUNT and COUNT_BACK leave the count unchanged on this tick.
        switch (CircleTextProgressbar.getProgressType(progressbar)) {
            case COUNT:
                CircleTextProgressbar.setCount(progressbar, (CircleTextProgressbar.getCount(progressbar) + 1));
                break;
            case COUNT_BACK:
                CircleTextProgressbar.setCount(progressbar, (CircleTextProgressbar.getCount(progressbar) - 1));
                break;
        }
        // When a step passes an end, e.g. COUNT reaching 101 or COUNT_BACK reaching -1, the count
        // becomes checkCount's result. The method then returns without reposting, which ends the
        // ticking.
        if (!(CircleTextProgressbar.getCount(progressbar) >= 0 && CircleTextProgressbar.getCount(progressbar) <= 100)) {
            CircleTextProgressbar.setCount(progressbar, CircleTextProgressbar.checkCount(progressbar, CircleTextProgressbar.getCount(progressbar)));
            return;
        }
        // The third argument is elapsed whole seconds: count 50 with duration 5000 gives (int)(0.5
        // * 5000 / 1000) = (int)2.5 = 2.
        if (CircleTextProgressbar.getListener(progressbar) != null) {
            /*
             * the count is a percentage from 0 to 100
             * whatever the duration is, the listener is notified on every tick
             */
            CircleTextProgressbar.getListener(progressbar).onProgress(CircleTextProgressbar.getTotal(progressbar), CircleTextProgressbar.getCount(progressbar),
                    (int) (CircleTextProgressbar.getCount(progressbar) / 100.0 * CircleTextProgressbar.getDuration(progressbar) / 1000));
        }

        progressbar.invalidate();
        // A delay of duration/100 ms per step makes 100 steps span the whole duration, e.g. 5000
        // ms gives 50 ms per tick.
        progressbar.postDelayed(CircleTextProgressbar.getTicker(progressbar), CircleTextProgressbar.getDuration(progressbar) / 100);
    }
}
