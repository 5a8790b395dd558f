/*
 * Reports the download of the current audio file to DownListenFileSercive through xUtils
 * callbacks. Each progress update writes a percentage and state 2 onto the current bean and posts
 * it. On success the bean gets state 1 and is updated in the repository, the front entry of the
 * pending list is removed and the service loads again, so items are fetched one after another.
 * Errors reset the current state and stop the service.
 */
package app.player.listeners;

import ad.download.DebugLog;

import com.pelsavo.novel.pagereader.db.BookRepository;
import com.pelsavo.novel.service.DownListenFileSercive;

import java.io.File;

import org.greenrobot.eventbus.EventBus;
import org.xutils.common.Callback;

public class ListenFileProgressCallback implements Callback.ProgressCallback<File> {
    public final DownListenFileSercive service;

    public ListenFileProgressCallback(DownListenFileSercive listenFileSercive) {
        service = listenFileSercive;
    }

    @Override
    public void onStarted() {
    }

    @Override
    public void onWaiting() {
    }

    @Override
    public void onLoading(long total,
                          long current, boolean isDownloading) {

        // The percent is truncated to an int. For example, 300 of 1000 bytes gives 30.0, stored as
        // 30. An unknown total (zero or less) gives 0.
        double progress = Double.parseDouble(current + "") / Double.parseDouble(total + "") * 100;
        int pross = total > 0 ? (int) progress : 0;

        DebugLog.error("xutil====onLoading==" + pross);
        // Every update overwrites the percentage and sets state 2 on the same bean object before
        // posting it to listeners.
        DownListenFileSercive.getCurrentBean(service).setDownPross(pross);
        DownListenFileSercive.getCurrentBean(service).setDownstate(2);

        DebugLog.error("sdddddddddddddddsssss=" + pross);
        EventBus.getDefault().post(DownListenFileSercive.getCurrentBean(service));


    }

    @Override
    public void onSuccess(File arg0) {
        // Loading is cleared first, before the bean is updated and the next load begins.
        DownListenFileSercive.setLoading(service, false);
        DebugLog.error("xutil====onSuccess");
        DownListenFileSercive.getCurrentBean(service).setDownstate(1);
        BookRepository.getInstance().updataListenAudioBean(DownListenFileSercive.getCurrentBean(service));

        // The finished item leaves the front of the list before callLoad runs, so the list shrinks
        // by one per completed file.
        DownListenFileSercive.getListenAudioBeans(service).remove(0);
        EventBus.getDefault().post(DownListenFileSercive.getCurrentBean(service));


        DownListenFileSercive.callLoad(service);
    }

    @Override
    public void onError(Throwable e, boolean arg1) {
        DebugLog.error("xutil====onError=-=" + e.toString());
        DownListenFileSercive.setLoading(service, false);
        // Unlike cancellation, an error also resets the current item's state and stops the
        // service.
        DownListenFileSercive.callResetCurrentState(service);
        service.stopSelf();

    }

    @Override
    public void onCancelled(Callback.CancelledException arg0) {
        // Cancellation only clears loading; the state is not reset and the service keeps running.
        DownListenFileSercive.setLoading(service, false);
        DebugLog.error("xutil====onCancelled");
    }

    @Override
    public void onFinished() {
        DebugLog.error("xutil====finish");
    }
}
