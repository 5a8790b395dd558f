/*
 * Asks DownListenFileSercive to request audio for its current bean on every message, whatever its
 * what or arguments; ListenAudioCallback's delayed message reaches the service's handler this way.
 */
package app.player.listeners;

import android.os.Handler;
import android.os.Message;

import ad.download.DebugLog;

import com.pelsavo.novel.service.DownListenFileSercive;

public class DownListenHandler extends Handler {
    public final DownListenFileSercive service;

    public DownListenHandler(DownListenFileSercive listenFileSercive) {
        service = listenFileSercive;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        DebugLog.error("msg6");
        service.requestAudio(DownListenFileSercive.getCurrentBean(service));
    }
}
