/*
 * Runs once a second on the java.util.Timer thread created by ReadTimer.startTimer, and turns each
 * tick into counter updates and callbacks on the shared ReadTimer. In order, it buffers reading
 * seconds and then hb seconds, runs the optional adtest ticks, and then advances the banner,
 * bottom-reward, refresh, five-minute, ad-interval, insert and even-tick counters. Each counter
 * fires its callback when it reaches its threshold. All state lives in the ReadTimer and is read
 * and written here without locking.
 */
package app.timing;

import app.core2.SystemInfoStore;
import ad.download.DebugLog;

import java.util.Random;
import java.util.TimerTask;

public class ReadTimerTask extends TimerTask {

    /**
     * The ReadTimer passed in by startTimer; every counter this task changes belongs to it.
     */
    public final ReadTimer readTimer;

    public ReadTimerTask(ReadTimer readTimer) {
        this.readTimer = readTimer;
    }

    /**
     * Only the adtest block is wrapped in a try, so an exception from any other callback leaves
     * run and ends the Timer, stopping all later ticks.
     */
    @Override
    public void run() {
        // Seconds count only while isReading is true. After the 40-second save the flag is false,
        // so counting pauses until flushPending sets it again.
        if (ReadTimer.isReading(readTimer)) {
            ReadTimer.incPendingSeconds(readTimer);
            if (ReadTimer.getPendingSeconds(readTimer) >= 40) {
                //每40秒提交一次
                ReadTimer.setReading(readTimer, false);
                if (ReadTimer.jingpinEnabled) {
                    // Both saves read the pending count, so they must come before it is zeroed
                    // below.
                    ReadTimer.syncJingpinTime(ReadTimer.getPendingSeconds(readTimer));
                }

                //保存本地时长
                ReadTimer.saveReadTime(ReadTimer.getTime() + ReadTimer.getPendingSeconds(readTimer));
                ReadTimer.setPendingSeconds(readTimer, 0);

                if (ReadTimer.getCallBack(readTimer) != null) {
                    ReadTimer.getCallBack(readTimer).call(3);
                }
            }
        }
        // The hb buffer runs separately from isReading, under the same 40-second rule, and is
        // skipped entirely when isHbEnabled is false.
        if (readTimer.isHbEnabled()) {
            if (ReadTimer.isHbReading(readTimer)) {
                ReadTimer.incHbPendingSeconds(readTimer);
                if (ReadTimer.getHbPendingSeconds(readTimer) >= 40) {
                    //每40秒提交一次
                    ReadTimer.setHbReadingFlag(readTimer, false);

                    //保存本地时长
                    ReadTimer.saveHbTime(ReadTimer.getHbTime() + ReadTimer.getHbPendingSeconds(readTimer));
                    ReadTimer.setHbPendingSeconds(readTimer, 0);

                    if (ReadTimer.getCallBack(readTimer) != null) {
                        ReadTimer.getCallBack(readTimer).call(3);
                    }
                }
            }
        }


        // Failures here are printed and do not stop the Timer.
        try {
            if (SystemInfoStore.getInstance().getIntValue("adtest") == 5) {
                ReadTimer.incTickCounter(readTimer);
                if (ReadTimer.getTickCounter(readTimer) % ReadTimer.getTickPeriod(readTimer) == 0) {
                    Random random = new Random();
                    ReadTimer.setTickPeriod(readTimer, random.nextInt(10));
                    // nextInt(10) can return 0, and a period of 0 would make the modulo above
                    // throw, so 0 becomes 3 and the period stays between 1 and 9.
                    if (ReadTimer.getTickPeriod(readTimer) == 0) {
                        ReadTimer.setTickPeriod(readTimer, 3);
                    }
                    if (ReadTimer.getCallBack(readTimer) != null) {
                        ReadTimer.getCallBack(readTimer).onAdTestTick();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


        ReadTimer.incBannerCounter(readTimer);
        if (ReadTimer.getBannerCounter(readTimer) % 3 == 0) {
            if (ReadTimer.getTickListener(readTimer) != null) {
                ReadTimer.getTickListener(readTimer).onBannerTick();
            }
        }

        if (ReadTimer.getBottomDelay(readTimer) > 0) {
            ReadTimer.decBottomDelay(readTimer);
            if (ReadTimer.getBottomDelay(readTimer) <= 1 && ReadTimer.getCallBack(readTimer) != null) {
                ReadTimer.setRewardPendingFlag(readTimer, true);
                // Setting -1 stops the countdown, and zeroing adShowCount makes the ad-interval
                // repeat count from this tick.
                ReadTimer.setBottomDelay(readTimer, -1);
                ReadTimer.assignAdShowCount(readTimer, 0);
                ReadTimer.getCallBack(readTimer).onBottomRewardReady();
            }
        }

        //倒计时结束后每秒通知监听器
        readTimer.refreshCountdown--;
        // The countdown keeps going below 0, so once it has run out the listener is called on
        // every tick.
        if (readTimer.refreshCountdown <= 0 && ReadTimer.getTickListener(readTimer) != null) {
            ReadTimer.getTickListener(readTimer).call();
        }

        ReadTimer.incElapsedSeconds(readTimer);
        // Dividing by 60 and comparing with 5 is the same as reaching 300 ticks.
        if (ReadTimer.getElapsedSeconds(readTimer) / 60 >= 5) {
            ReadTimer.setElapsedSeconds(readTimer, 0);
            if (ReadTimer.getCallBack(readTimer) != null) {
                DebugLog.error("刷新广告");
                ReadTimer.getCallBack(readTimer).call(1);
            }
        }

        ReadTimer.incAdShowCount(readTimer);
        // The count is reset even when no reward is pending, so announcements stay adIntervalLimit
        // ticks apart.
        if (ReadTimer.getAdShowCount(readTimer) >= ReadTimer.getAdIntervalLimit(readTimer)) {
            ReadTimer.assignAdShowCount(readTimer, 0);
            if (ReadTimer.getCallBack(readTimer) != null && ReadTimer.isRewardPending(readTimer)) {
                ReadTimer.getCallBack(readTimer).onBottomRewardReady();
            }
        }

        ReadTimer.incInsertCounter(readTimer);
        if (ReadTimer.getCallBack(readTimer) != null) {
            ReadTimer.getCallBack(readTimer).onProgress(ReadTimer.getInsertTimeMark(readTimer), ReadTimer.getInsertCounter(readTimer));
        }
        if (ReadTimer.getInsertTimeMark(readTimer) != -1) {
            // An exact match is needed, so a mark below the current counter is not met until
            // setInsertTimeMark or a reset brings the counter back.
            if (ReadTimer.getInsertTimeMark(readTimer) == ReadTimer.getInsertCounter(readTimer)) {
                ReadTimer.setInsertCounter(readTimer, 0);
                if (ReadTimer.getCallBack(readTimer) != null) {
                    ReadTimer.getCallBack(readTimer).call(2);
                }
            }

        }

        readTimer.evenTicks++;
        // Fires onTick on even counts, which is every second tick.
        if (readTimer.evenTicks % 2 == 0) {
            if (ReadTimer.getCallBack(readTimer) != null) {
                ReadTimer.getCallBack(readTimer).onTick();
            }
        }
    }
}
