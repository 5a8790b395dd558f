/*
 * Pauses audiobook playback when the system reports that audio is becoming noisy. It acts only if
 * PlayServiceLocator currently holds a play service that is playing.
 */
package com.pelsavo.novel.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;

import com.pelsavo.novel.service.PlayService;

import playback.PlayServiceLocator;

/**
 * 播放服务动态注册：耳机拔出时暂停听书
 */
public class AudioBroadcastReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        PlayService service = PlayServiceLocator.get().getPlayService();
        if (service != null && AudioManager.ACTION_AUDIO_BECOMING_NOISY.equals(intent.getAction()) && service.isPlaying()) {
            // Playback is known to be on at this point, so this toggle pauses it.
            service.togglePlayPause();
        }
    }
}
