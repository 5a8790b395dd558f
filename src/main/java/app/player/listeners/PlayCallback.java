/*
 * Handles the reply to an audio request that PlayService makes for one chapter. Status 1 re-allows
 * fetching and starts playback. It then saves the audio bean with the chapter's id, title, book,
 * timbre, chapter number, size and duration. Other statuses retry once through DelayedStartThread
 * when the service's attempt count is 1, and post an error otherwise. Null replies post an empty
 * error; request failures clear the notification and post PlayEvent 4 with the message.
 */
package app.player.listeners;

import app.bean.collection.PlayEvent;
import app.core2.SystemInfoStore;
import playback.FormatUtils;

import com.pelsavo.novel.bean.base.ComBaseBean;
import com.pelsavo.novel.bean.book.BookChapterBean;
import com.pelsavo.novel.bean.book.listen.ListenAudioBean;
import com.pelsavo.novel.http.HttpCallLinster;
import com.pelsavo.novel.pagereader.db.BookRepository;
import com.pelsavo.novel.service.PlayService;

import org.greenrobot.eventbus.EventBus;

public class PlayCallback implements HttpCallLinster {

    public final PlayService service;
    public final BookChapterBean chapter;
    public final String bookId;

    public PlayCallback(PlayService playService, BookChapterBean targetChapter,
                        String weakBookId) {
        service = playService;
        chapter = targetChapter;
        bookId = weakBookId;
    }

    @SuppressWarnings("rawtypes")
    @Override
    public void success(ComBaseBean bean) {
        if (bean != null) {
            ListenAudioBean audioBean = ((ListenAudioBean) bean.getData());
            if (audioBean != null) {
                if (audioBean.getStatus() == 1) {
                    PlayService.setFetchAllowed(service, true);
                    service.playAudio(audioBean);
                    // These fields are set after playAudio has received the bean, and the bean is
                    // then saved with them.
                    audioBean.set_id(PlayService.audioIdOf(service, chapter));
                    audioBean.setTitle(chapter.getTitle());
                    audioBean.setBookId(PlayService.collBookOf(service).get_id());
                    audioBean.setTimbre_id(SystemInfoStore.getInstance().getStringValue("timbreid"));
                    audioBean.setChapter_num(PlayService.currentAudioOf(service).getChapter_num());
                    // Size and duration are both derived from the chapter's word count and the
                    // timbre id read from SystemInfoStore.
                    audioBean.setSize(FormatUtils.formatSize(chapter.getWords(), SystemInfoStore.getInstance().getStringValue("timbreid")));
                    audioBean.setLongtime(FormatUtils.getDurationMillis(chapter.getWords(), SystemInfoStore.getInstance().getStringValue("timbreid")));
                    BookRepository.getInstance().saveListenAudioBean(audioBean);
                } else {
                    int attempts = PlayService.fetchAttemptsOf(service);
                    // Only a count of exactly 1 schedules a retry. The count is raised first, so a
                    // second non-ready reply with no reset in between reaches the error branch.
                    if (attempts == 1) {
                        PlayService.incrementFetchAttempts(service);
                        // Fetching is not re-allowed here; DelayedStartThread sets canFetchAudio
                        // itself after its 3000 ms wait.
                        new DelayedStartThread(this).start();
                    } else {
                        PlayService.setFetchAllowed(service, true);
                        service.postError("AI正在录制，请5秒后再试");
                    }
                }
            } else {
                PlayService.setFetchAllowed(service, true);
                service.postError("");
            }
        } else {
            PlayService.setFetchAllowed(service, true);
            service.postError( "");
        }
    }

    @Override
    public void complete() {
    }

    @Override
    public void errorMsg(String errorMsg) {
        PlayService.setFetchAllowed(service, true);
        // Event 4 carries the failure message; the notification is cleared before the event is
        // posted.
        PlayEvent trashEvent = new PlayEvent(4);
        service.clearNotification();
        trashEvent.setMsg(errorMsg);
        EventBus.getDefault().post(trashEvent);
    }
}
