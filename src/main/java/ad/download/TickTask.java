/*
 * Timer task that adds one to its ProgressTimer's count each time the timer fires, under the lock
 * the timer's methods use.
 */
package ad.download;

import java.util.TimerTask;

public class TickTask extends TimerTask {
    public final ProgressTimer progressTimer;

    public TickTask(ProgressTimer progressTimer) {
        this.progressTimer = progressTimer;
    }

    @Override
    public void run() {
        ProgressTimer.incrementTick(progressTimer);
    }
}
