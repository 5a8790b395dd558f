/*
 * Counts seconds. startTimer resets the count and, when no timer is running, schedules a TickTask
 * that adds one every second after a one-second delay. stopTimer cancels the timer and returns the
 * count, and calling startTimer while running only resets the count. Ticks and both methods lock
 * the same instance.
 */
package ad.download;

public class ProgressTimer {
    public static ProgressTimer instance;
    public int tickCount = 0;
    public java.util.Timer timer;

    public static int incrementTick(ProgressTimer progressTimer) {
        synchronized (progressTimer) {
            return ++progressTimer.tickCount;
        }
    }

    public static ProgressTimer getInstance() {
        if (instance == null) {
            instance = new ProgressTimer();
        }
        return instance;
    }

    public synchronized void startTimer() {
        tickCount = 0;
        if (timer == null) {
            timer = new java.util.Timer();
            timer.schedule(new TickTask(this), 1000L, 1000L);
        }
    }

    public synchronized int stopTimer() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        return tickCount;
    }
}
