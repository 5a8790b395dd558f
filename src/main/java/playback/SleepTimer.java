/*
 * A single shared holder for the sleep timer's service, handler and tick callback. init stores all
 * three, and stop sets them back to null so none of them is held once playback ends.
 */
package playback;

import android.os.Handler;

import com.pelsavo.novel.service.PlayService;

/**
 * 定时关闭的计时器，与播放服务共用 handler；退出播放时停止
 */
public class SleepTimer {
    public static SleepTimer instance = new SleepTimer();
    public PlayService service;
    public Handler handler;
    public TimerTickCallback<Long> tickCallback;

    public static SleepTimer getInstance() {
        return instance;
    }

    public void init(PlayService service, Handler handler, TimerTickCallback<Long> tickCallback) {
        this.service = service;
        this.handler = handler;
        this.tickCallback = tickCallback;
    }

    public void stop() {
        service = null;
        handler = null;
        tickCallback = null;
    }
}
