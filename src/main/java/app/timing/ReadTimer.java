/*
 * Tracks reading time and drives periodic ad, reward and progress callbacks from a one-second
 * java.util.Timer. One ReadTimer, held as a lazy singleton, owns the counters and flags that
 * ReadTimerTask changes on each tick through the static accessors here. Reading seconds build up
 * in pendingSeconds and hbPendingSeconds. They are added to per-user totals in SharedPreferences
 * after 40 seconds, or when flushPending or flushHb runs. Totals are kept in the "booktime" file,
 * keyed by uid, and the "booktimehb" file, keyed by book id plus uid; a stored day of month lets
 * checkDayReset clear the first file once the date changes. startTimer begins ticking, and
 * stopTimer flushes, clears the reading flags and cancels the timer.
 */
package app.timing;

import android.content.Context;
import android.content.SharedPreferences;

import app.core2.SystemInfoStore;
import app.core2.UserSession;
import app.core2.RecommendDialogManager;

import app.bean.download.ChapterInfo;
import ad.download.DebugLog;

import com.privalix.baseapplib.BaseApplication;

import java.util.Calendar;
import java.util.Timer;

public class ReadTimer {
    /**
     * Created by the first getInstance call, with no locking.
     */
    public static ReadTimer instance;
    /**
     * Static prefix in the keys used by saveHbTime and getHbTime. While it is empty, those totals
     * are keyed by uid alone, and changing it switches to a different stored total.
     */
    public static String bookid = "";
    /**
     * Static, so setTimeSyncEnabled on any instance changes it. When true, each save of reading
     * time also adds the same seconds to the uid's jingpintime total.
     */
    public static boolean jingpinEnabled = false;
    /**
     * Non-null only between startTimer and stopTimer; startTimer does nothing while it is set.
     */
    public Timer timer;
    /**
     * One-shot flag: getProgressPercent clears it when it fires onCoinTaskReady or
     * onNewUserRewardReady at 100 percent.
     */
    public boolean pendingCoinTask = false;
    /**
     * Ticks since the last reset, compared with adIntervalLimit every second. It goes back to 0
     * when the limit is reached or when the bottom countdown fires.
     */
    public int adShowCount = 0;
    /**
     * With one tick per second, a pending reward is announced again every 20 seconds by default.
     */
    public int adIntervalLimit = 20;
    /**
     * Countdown in ticks, where -1 means inactive. Example: a value of 5 becomes 4, 3, 2 and then
     * 1 on the fourth tick, which fires onBottomRewardReady. With no callback set it runs down to
     * 0 and stops without firing.
     */
    public int bottom_delay = -1;
    /**
     * Set when the bottom countdown fires. While it is true, every adIntervalLimit ticks announce
     * onBottomRewardReady again.
     */
    public boolean rewardPending = false;
    /**
     * Incremented before it is tested, so the first onBannerTick comes on the second tick, when
     * the counter reaches 3, and then every third tick.
     */
    public int bannerCounter = 1;
    /**
     * Counted only while SystemInfoStore "adtest" equals 5. When it reaches a multiple of
     * tickPeriod, onAdTestTick fires and a new period from 1 to 9 is drawn.
     */
    public int tickCounter = 0;
    public int tickPeriod = 4;
    /**
     * Seconds since the last reset. At 300 the task zeroes it and calls call(1).
     */
    public int elapsedSeconds = 0;
    /**
     * Starts at -1 so that the first tick makes it 0. Example: with a mark of 30, call(2) fires on
     * the 31st tick and then every 30 ticks after that.
     */
    public int insertCounter = -1;
    /**
     * -1 turns off the comparison with insertCounter, but onProgress still receives the value
     * every tick.
     */
    public int insertTimeMark = -1;
    /**
     * Reading seconds not yet added to the stored total.
     */
    public int pendingSeconds = 0;
    /**
     * Seconds are counted only while this is true. The task clears it after a 40-second save, and
     * flushPending sets it again.
     */
    public boolean isReading = false;
    public int hbPendingSeconds = 0;
    public boolean hbReading = false;
    public int evenTicks = 0;
    /**
     * -2 means not yet decided. isHbEnabled resolves it once to 1 or 0, and setHbStatus can
     * override it.
     */
    public int hbStatus = -2;
    /**
     * Decremented every tick, and the listener's call() fires on every tick once it is at or below
     * 0. setRefreshCountdown's value of 5 becomes 0 on the fifth tick.
     */
    public int refreshCountdown = 1;
    public boolean isPaused = false;

    /**
     * Every notification checks for null first, so an unset callback just skips its events.
     */
    public ReadTimerCallback callBack;
    public ReadTimerListener tickListener;

    /**
     * commit() writes synchronously on the calling thread.
     */
    public static void saveDay(int day) {
        SharedPreferences sp = BaseApplication.getInstance()
                .getSharedPreferences("booktime", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putInt("day", day);
        editor.commit();
    }

    /**
     * Removes every key in "booktime", including the stored day and the time and jingpintime
     * totals of every uid.
     */
    public static void clearBookTime() {
        BaseApplication.getInstance()
                .getSharedPreferences("booktime", Context.MODE_PRIVATE).edit().clear().commit();
    }

    public static void clearHbTime() {
        BaseApplication.getInstance()
                .getSharedPreferences("booktimehb", Context.MODE_PRIVATE).edit().clear().commit();
    }

    /**
     * Daily ad count kept in its own file, which checkDayReset does not clear.
     */
    public static int getAdCountToday() {
        SharedPreferences sp = BaseApplication.getInstance()
                .getSharedPreferences("adcountday", Context.MODE_PRIVATE);
        return sp.getInt("adcount", 0);
    }

    public static long getJingpinTime() {
        SharedPreferences sp = BaseApplication.getInstance()
                .getSharedPreferences("booktime", Context.MODE_PRIVATE);
        return sp.getLong(UserSession.getInstance().getUid() + "jingpintime", 0);
    }

    /**
     * The key joins bookid, uid and "timehb"; it returns 0 when nothing has been saved.
     */
    public static long getHbTime() {
        SharedPreferences sp = BaseApplication.getInstance()
                .getSharedPreferences("booktimehb", Context.MODE_PRIVATE);
        return sp.getLong(bookid + UserSession.getInstance().getUid() + "timehb", 0);
    }

    /**
     * Static accessors and mutators used by ReadTimerTask; the inc and dec forms return the
     * updated value.
     */
    public static boolean isReading(ReadTimer timer) {
        return timer.isReading;
    }

    public static int getPendingSeconds(ReadTimer timer) {
        return timer.pendingSeconds;
    }

    public static int getBottomDelay(ReadTimer timer) {
        return timer.bottom_delay;
    }

    public static int decBottomDelay(ReadTimer timer) {
        return --timer.bottom_delay;
    }

    public static int incPendingSeconds(ReadTimer timer) {
        return ++timer.pendingSeconds;
    }

    public static boolean isRewardPending(ReadTimer timer) {
        return timer.rewardPending;
    }

    public static int getAdShowCount(ReadTimer timer) {
        return timer.adShowCount;
    }

    /**
     * Day of month saved by saveDay, or 0 when none is stored.
     */
    public static int getDay() {
        SharedPreferences sp = BaseApplication.getInstance()
                .getSharedPreferences("booktime", Context.MODE_PRIVATE);
        return sp.getInt("day", 0);
    }

    /**
     * Lazy singleton without locking.
     */
    public static ReadTimer getInstance() {
        if (instance == null) {
            instance = new ReadTimer();
        }
        return instance;
    }

    /**
     * The stored seconds are divided by 60 as a long before being widened, so the result is whole
     * minutes: 150 seconds gives 2.0.
     */
    public static double getMin() {
        SharedPreferences sp = BaseApplication.getInstance()
                .getSharedPreferences("booktime", Context.MODE_PRIVATE);
        return sp.getLong(UserSession.getInstance().getUid() + "time", 0) / 60;
    }

    //返回阅读时长
    public static long getTime() {
        // Returns 0 for a uid with nothing stored, which includes logged-out use, since
        // saveReadTime only writes when logged in.
        SharedPreferences sp = BaseApplication.getInstance()
                .getSharedPreferences("booktime", Context.MODE_PRIVATE);
        return sp.getLong(UserSession.getInstance().getUid() + "time", 0);
    }

    public static int incAdShowCount(ReadTimer timer) {
        return ++timer.adShowCount;
    }

    public static int getElapsedSeconds(ReadTimer timer) {
        return timer.elapsedSeconds;
    }

    public static int incElapsedSeconds(ReadTimer timer) {
        return ++timer.elapsedSeconds;
    }

    public static int getAdIntervalLimit(ReadTimer timer) {
        return timer.adIntervalLimit;
    }

    public static int getInsertCounter(ReadTimer timer) {
        return timer.insertCounter;
    }

    public static int incInsertCounter(ReadTimer timer) {
        return ++timer.insertCounter;
    }

    public static int getInsertTimeMark(ReadTimer timer) {
        return timer.insertTimeMark;
    }

    public static ReadTimerCallback getCallBack(ReadTimer timer) {
        return timer.callBack;
    }

    public static boolean isHbReading(ReadTimer timer) {
        return timer.hbReading;
    }

    public static int getHbPendingSeconds(ReadTimer timer) {
        return timer.hbPendingSeconds;
    }

    public static int incHbPendingSeconds(ReadTimer timer) {
        return ++timer.hbPendingSeconds;
    }

    public static int getTickCounter(ReadTimer timer) {
        return timer.tickCounter;
    }

    public static void setBookid(String bookid) {
        ReadTimer.bookid = bookid;
    }

    public static int incTickCounter(ReadTimer timer) {
        return ++timer.tickCounter;
    }

    public static int getTickPeriod(ReadTimer timer) {
        return timer.tickPeriod;
    }

    public static int getBannerCounter(ReadTimer timer) {
        return timer.bannerCounter;
    }

    public static int incBannerCounter(ReadTimer timer) {
        return ++timer.bannerCounter;
    }

    public static ReadTimerListener getTickListener(ReadTimer timer) {
        return timer.tickListener;
    }

    /**
     * Adds to the stored count rather than replacing it: a stored 3 and an argument of 2 leave 5.
     */
    public static void saveAdCountToday(int adCount) {
        SharedPreferences sp = BaseApplication.getInstance()
                .getSharedPreferences("adcountday", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putInt("adcount", adCount + getAdCountToday());
        editor.commit();
    }

    public void setTimeSyncEnabled(boolean enabled) {
        jingpinEnabled = enabled;
    }

    public void setBannerCounter(int bannerCounter) {
        this.bannerCounter = bannerCounter;
    }

    public void setAdIntervalLimit(int adIntervalLimit) {
        this.adIntervalLimit = adIntervalLimit;
    }

    public void setAdShowCount(int adShowCount) {
        this.adShowCount = adShowCount;
    }

    public void setHbStatus(int hbStatus) {
        this.hbStatus = hbStatus;
    }

    /**
     * Resetting the counter to -1 makes the next tick start counting toward the new mark from 0.
     */
    public void setInsertTimeMark(int coin_insert_time) {
        insertTimeMark = coin_insert_time;
        DebugLog.error(" 广告插入总时间" + insertTimeMark);
        insertCounter = -1;
    }

    /**
     * Compares Calendar.DATE, the day of the month, with the stored day, which is 0 before the
     * first save, so the first call always resets. On a change it clears "booktime", saves the new
     * day, resets RecommendDialogManager, sets jingpingmytag to -1, posts ChapterInfo(7) on
     * EventBus and calls onDayReset.
     */
    public void checkDayReset() {
        int currentDay = Calendar.getInstance().get(Calendar.DATE);
        if (currentDay != getDay()) {
            clearBookTime();
            saveDay(currentDay);
            RecommendDialogManager.getInstance().resetReadTime();
            SystemInfoStore.getInstance().putInt("jingpingmytag", -1);
            org.greenrobot.eventbus.EventBus.getDefault().post(new ChapterInfo(7));
            if (callBack != null) {
                callBack.onDayReset();
            }
        }
    }

    /**
     * Resolves hbStatus only while it is -2, from whether the uid's newpeplehbtime value is above
     * 0, and then reuses the cached answer.
     */
    public boolean isHbEnabled() {
        if (hbStatus == -2) {
            if (SystemInfoStore.getInstance().getIntValue(UserSession.getInstance().getUid() + "newpeplehbtime") > 0) {
                hbStatus = 1;
            } else {
                hbStatus = 0;
            }
        }
        return hbStatus == 1;
    }

    public boolean isRedEnvelopeMode() { return isHbEnabled(); }

    public void resetMinuteCounter() {
        elapsedSeconds = 0;
    }

    public void resetInsertCounter() {
        insertCounter = 0;
    }

    public void setRefreshCountdown() {
        refreshCountdown = 5;
    }

    /**
     * Adds buffered seconds to the stored totals only when at least 3 have built up, calling
     * call(3) after each save; smaller amounts are dropped. Afterwards both counters are zeroed
     * and marked as reading, the hb pair only when isHbEnabled. Example: 2 pending seconds are
     * discarded, while 7 are saved.
     */
    public void flushPending() {
        if (isHbEnabled()) {
            if (hbReading) {
                if (hbPendingSeconds >= 3) {
                    saveHbTime(getHbTime() + hbPendingSeconds);
                    if (callBack != null) {
                        callBack.call(3);
                    }
                }
                hbPendingSeconds = 0;
                hbReading = true;
            }
            hbPendingSeconds = 0;
            hbReading = true;
        }
        if (isReading) {
            if (pendingSeconds >= 3) {
                saveReadTime(getTime() + pendingSeconds);
                if (jingpinEnabled) {
                    syncJingpinTime(pendingSeconds);
                }
                if (callBack != null) {
                    callBack.call(3);
                }
            }
            pendingSeconds = 0;
            isReading = true;
        }
        pendingSeconds = 0;
        isReading = true;
    }

    /**
     * Synchronized and idempotent. The first tick comes after one second and later ticks every
     * second on the Timer's own thread, so callbacks run off the main thread.
     */
    synchronized public void startTimer() {
        if (timer == null) {
            timer = new Timer();
            ReadTimerTask task = new ReadTimerTask(this);
            timer.schedule(task, 1000, 1000);
        }
    }

    public void resetInsertTimeMark() {
        insertTimeMark = -1;
    }

    /**
     * Unlike flushPending, this saves whatever is pending with no 3-second minimum, even 0, and
     * leaves both counters not reading.
     */
    public void flushHb() {
        if (isHbEnabled()) {
            if (hbReading) {
                saveHbTime(getHbTime() + hbPendingSeconds);
                hbPendingSeconds = 0;
                hbReading = false;
                if (callBack != null) {
                    callBack.call(3);
                }
            }
            hbReading = false;
        }
        if (isReading) {
            if (jingpinEnabled) {
                syncJingpinTime(pendingSeconds);
            }
            saveReadTime(getTime() + pendingSeconds);
            pendingSeconds = 0;
            isReading = false;
            if (callBack != null) {
                callBack.call(3);
            }
        }
        isReading = false;
    }

    /**
     * insertCounter is zeroed, pending time is saved through flushHb, and the Timer is dropped so
     * a later startTimer creates a new one.
     */
    public void stopTimer() {
        //执行销毁定时器
        insertCounter = 0;
        flushHb();
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    public void setBottom_delay(int bottom_delay) {
        this.bottom_delay = bottom_delay;
    }

    public void setNeedCoinTask(boolean pendingCoinTask) {
        this.pendingCoinTask = pendingCoinTask;
    }

    public void setRewardPending(boolean rewardPending) {
        this.rewardPending = rewardPending;
    }

    public static boolean setReading(ReadTimer timer, boolean val) {
        timer.isReading = val;
        return val;
    }

    public static int setPendingSeconds(ReadTimer timer, int val) {
        timer.pendingSeconds = val;
        return val;
    }

    public static int assignAdShowCount(ReadTimer timer, int val) {
        timer.adShowCount = val;
        return val;
    }

    public static int setElapsedSeconds(ReadTimer timer, int val) {
        timer.elapsedSeconds = val;
        return val;
    }

    public static int setInsertCounter(ReadTimer timer, int val) {
        timer.insertCounter = val;
        return val;
    }

    public static int setHbPendingSeconds(ReadTimer timer, int val) {
        timer.hbPendingSeconds = val;
        return val;
    }

    public static int setTickPeriod(ReadTimer timer, int val) {
        timer.tickPeriod = val;
        return val;
    }

    /**
     * Adds seconds to the uid's jingpintime total only while a user is logged in; otherwise it
     * does nothing.
     */
    public static void syncJingpinTime(long seconds) {
        if (UserSession.getInstance().isLogin()) {
            SharedPreferences sp = BaseApplication.getInstance()
                    .getSharedPreferences("booktime", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sp.edit();
            editor.putLong(UserSession.getInstance().getUid() + "jingpintime", getJingpinTime() + seconds);
            editor.commit();
        }
    }

    /**
     * Overwrites the total, so callers pass the old total plus the new seconds.
     * RecommendDialogManager receives the value even when logged out, but SharedPreferences is
     * written only when logged in.
     */
    public static void saveReadTime(long time) {
        RecommendDialogManager.getInstance().saveReadTime(time);
        if (UserSession.getInstance().isLogin()) {
            SharedPreferences sp = BaseApplication.getInstance()
                    .getSharedPreferences("booktime", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sp.edit();
            editor.putLong(UserSession.getInstance().getUid() + "time", time);
            editor.commit();
        }
    }

    /**
     * Has no login check, and its key includes the current bookid.
     */
    public static void saveHbTime(long time) {
        SharedPreferences sp = BaseApplication.getInstance()
                .getSharedPreferences("booktimehb", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putLong(bookid + UserSession.getInstance().getUid() + "timehb", time);
        editor.commit();
    }

    public static int setBottomDelay(ReadTimer timer, int val) {
        timer.bottom_delay = val;
        return val;
    }

    public static boolean setRewardPendingFlag(ReadTimer timer, boolean val) {
        timer.rewardPending = val;
        return val;
    }

    public static boolean setHbReadingFlag(ReadTimer timer, boolean val) {
        timer.hbReading = val;
        return val;
    }

    /**
     * Returns stored reading time as a percentage of totalSeconds, capped at 100 and truncated.
     * Example: 450 seconds against 600 gives 75. When isHbEnabled, the hb time against
     * hbTotalSeconds replaces that value. A zero total divides to infinity, which caps at 100, or
     * to NaN when the time is also 0, which casts to 0.
     */
    public int getProgressPercent(long totalSeconds, long hbTotalSeconds) {
        double percent = 0;
        if (isReading) {
            // Runs the day check first so a new day's cleared total is used.
            checkDayReset();
            percent = getTime() / Double.parseDouble(totalSeconds + "") * 100;
            if (pendingCoinTask && percent >= 100) {
                if (callBack != null) {
                    pendingCoinTask = false;
                    DebugLog.error("请求金币任务");
                    callBack.onCoinTaskReady(1);
                }

            }
        }
        if (isHbEnabled()) {
            long hbElapsed = System.currentTimeMillis() - SystemInfoStore.getInstance()
                    .getLongValue("hbstarttime");
            DebugLog.error("======gggggg=" + System.currentTimeMillis() + "===" + SystemInfoStore.getInstance()
                    .getLongValue("hbstarttime") + "====" + hbElapsed);
            // 24*60*60*1000 is 86,400,000 ms, one day since hbstarttime; past that, onHbExpired
            // fires and 0 is returned.
            if (hbElapsed > 24 * 60 * 60 * 1000) {
                if (callBack != null) {
                    DebugLog.error("=====gggggg=清");
                    callBack.onHbExpired();
                }
                return 0;
            }
            percent = getHbTime() / Double.parseDouble(hbTotalSeconds + "") * 100;
            DebugLog.error("tttttttttttt==" + getHbTime() + "===" + Double.parseDouble(hbTotalSeconds + "") * 100);
            if (pendingCoinTask && percent >= 100 && callBack != null) {
                pendingCoinTask = false;
                DebugLog.error("请求新人红包任务");
                callBack.onNewUserRewardReady();
            }

        }
        return percent >= 100 ? 100 : (int) (percent);
    }

    public void setCallBack(ReadTimerCallback callBack) {
        this.callBack = callBack;
    }

    public void setTickListener(ReadTimerListener tickListener) {
        this.tickListener = tickListener;
    }

    //计时器要调用接口
    public interface ReadTimerCallback {
        /**
         * Receives 3 after reading time is saved, 1 every 300 ticks, and 2 when insertCounter
         * reaches insertTimeMark.
         */
        void call(int what);

        /**
         * Fires on every second tick.
         */
        void onTick();

        /**
         * Fired by getProgressPercent once a day has passed since hbstarttime.
         */
        void onHbExpired();

        void onNewUserRewardReady();

        /**
         * Fires when the bottom countdown ends, and every adIntervalLimit ticks while
         * rewardPending is true.
         */
        void onBottomRewardReady();

        /**
         * Receives insertTimeMark and insertCounter on every tick, including -1 for a mark that is
         * not set.
         */
        void onProgress(int total, int current);

        void onAdTestTick();

        /**
         * getProgressPercent passes 1 when reading progress reaches 100 percent.
         */
        void onCoinTaskReady(int taskType);

        void onDayReset();
    }

    public interface ReadTimerListener {
        /**
         * Fires on every tick once refreshCountdown has reached 0 or less.
         */
        void call();

        /**
         * Fires every third tick.
         */
        void onBannerTick();
    }
}
