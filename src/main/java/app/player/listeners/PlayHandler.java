/*
 * Handles PlayService's messages: what 0 is a tick and what 3 is a seek. Each tick raises two
 * counters on the service. The first is compared with a play-mode threshold to post PlayEvent 7 or
 * 8. The second is reported every 30 ticks and checked against the stored listentime limit, which
 * stops playback once reached. Each tick ends by updating progress.
 */
package app.player.listeners;

import android.os.Handler;
import android.os.Message;

import app.bean.collection.PlayEvent;
import app.core2.EventReporter;
import app.core2.SystemInfoStore;

import com.pelsavo.novel.service.PlayService;

import org.greenrobot.eventbus.EventBus;

public class PlayHandler extends Handler {
    public final PlayService service;

    public PlayHandler(PlayService playService) {
        service = playService;
    }

    @Override
    public void handleMessage(Message message) {
        super.handleMessage(message);
        // Messages with any other what value do nothing beyond the base handler call.
        switch (message.what) {
            // periodic tick
            case 0:

                PlayService.incrementErrorCount(service);
                PlayService.incrementAttemptCount(service);
                if (service.getPlayMode() == 1) {
                    // The counter is raised before this check, so mode 1 posts event 7 when it
                    // reaches 601 and resets it to 0; mode 2 does the same at 31.
                    if (PlayService.attemptCountOf(service) > 600) {
                        PlayService.setAttemptCount(service, 0);
                        EventBus.getDefault().post(new PlayEvent(7));
                    }
                } else if (service.getPlayMode() == 2) {
                    if (PlayService.attemptCountOf(service) > 30) {
                        PlayService.setAttemptCount(service, 0);
                        EventBus.getDefault().post(new PlayEvent(8));
                    }
                }
                long listentimeLimit = SystemInfoStore.getInstance().getLongValue("listentime");
                int count = PlayService.errorCountOf(service);
                // The counter has already been raised on this tick; a report goes out when count +
                // 1 is a multiple of 30, for counts 29, 59, 89 and so on.
                if ((count + 1) % 30 == 0) {
                    EventReporter.startEventTaskE(2, "" + service.getStartTime(),
                            PlayService.collBookOf(service).get_id(), "" + (service.getChapterIndex() + 1), "" + service.getStopTime());
                }
                // -1 and -2 mean no listening time limit is set
                if (listentimeLimit != -1 && listentimeLimit != -2 && PlayService.errorCountOf(service) >= listentimeLimit) {
                    // -1 is written before stop, so later ticks no longer apply the limit.
                    SystemInfoStore.getInstance().putLong("listentime", -1L);
                    service.stop();
                }
                service.updateProgress();
                break;
            // seek to the position given in arg1
            case 3:
                int seektoMsg = message.arg1;
                service.seekTo(seektoMsg);
                break;

        }
    }
}
