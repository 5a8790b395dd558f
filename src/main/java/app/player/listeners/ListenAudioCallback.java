/*
 * Handles the reply to an audio request that DownListenFileSercive makes for one queued item.
 * Status 1 copies the source item's fields onto the returned bean, saves it, makes it the current
 * bean and starts its file download. Any other status gets one retry through a delayed handler
 * message, then gives up with a toast and stops the service. Null replies and errors clear the
 * loading flag and stop the service.
 */
package app.player.listeners;

import ad.download.DebugLog;

import com.privalix.baseapplib.BaseApplication;
import com.pelsavo.novel.bean.base.ComBaseBean;
import com.pelsavo.novel.bean.book.listen.ListenAudioBean;
import com.pelsavo.novel.http.HttpCallLinster;
import com.pelsavo.novel.pagereader.db.BookRepository;
import com.pelsavo.novel.service.DownListenFileSercive;

import org.greenrobot.eventbus.EventBus;

public class ListenAudioCallback implements HttpCallLinster {
    public final DownListenFileSercive service;
    public final ListenAudioBean sourceAudio;

    public ListenAudioCallback(DownListenFileSercive listenFileSercive,
                               ListenAudioBean audioBean) {
        service = listenFileSercive;
        sourceAudio = audioBean;
    }

    @SuppressWarnings("rawtypes")
    @Override
    public void success(ComBaseBean bean) {
        if (bean != null) {
            ListenAudioBean audioBean = ((ListenAudioBean) bean.getData());
            if (audioBean != null) {
                if (audioBean.getStatus() == 1) {
                    // Resetting page to 1 gives a later non-ready reply its single retry again.
                    DownListenFileSercive.setPage(service, 1);
                    // Id, title, chapter number, book, timbre, size and duration come from
                    // sourceAudio, not the reply, before the bean is saved and made current.
                    audioBean.set_id(sourceAudio.get_id());
                    audioBean.setTitle(sourceAudio.getTitle());
                    audioBean.setChapter_num(sourceAudio.getChapter_num());
                    audioBean.setBookId(sourceAudio.getBookId());
                    audioBean.setTimbre_id(sourceAudio.getTimbre_id());
                    audioBean.setSize(sourceAudio.getSize());
                    audioBean.setLongtime(sourceAudio.getLongtime());
                    DownListenFileSercive.setLoading(service, false);
                    BookRepository.getInstance().saveListenAudioBean(audioBean);
                    DownListenFileSercive.setCurrentBean(service, audioBean);
                    DownListenFileSercive.callDownloadCurrent(service);
                } else {
                    // Page 1 means no retry yet. The current bean is posted with progress 0 and
                    // state 2, page advances, and message 1 is sent to the service's handler after
                    // 4000 ms to ask again.
                    if (DownListenFileSercive.getPage(service) == 1) {
                        DownListenFileSercive.getCurrentBean(service).setDownPross(0);
                        DownListenFileSercive.getCurrentBean(service).setDownstate(2);
                        EventBus.getDefault().post(DownListenFileSercive.getCurrentBean(service));
                        DownListenFileSercive.nextPage(service);

                        DownListenFileSercive.getHandler(service).sendEmptyMessageDelayed(1, 4000);
                    } else {
                        // Past page 1 the retry is used up, so state 0 is posted, a toast is shown
                        // and the service stops.
                        DownListenFileSercive.setLoading(service, false);
                        DownListenFileSercive.getCurrentBean(service).setDownstate(0);
                        EventBus.getDefault().post(DownListenFileSercive.getCurrentBean(service));
                        BaseApplication.getInstance().showToast("下载失败");
                        service.stopSelf();
                        DebugLog.error("msg2");
                    }
                }
            } else {
                // A reply without data stops the service without posting any state to listeners.
                DownListenFileSercive.setLoading(service, false);
                service.stopSelf();
                DebugLog.error("msg3");
            }
        } else {
            DownListenFileSercive.setLoading(service, false);
            service.stopSelf();
            DebugLog.error("msg4");
        }

    }

    @Override
    public void complete() {
        // Loading is cleared here as well as in success and error, so the flag ends false however
        // the request finishes.
        DownListenFileSercive.setLoading(service, false);
    }

    @Override
    public void errorMsg(String errorMsg) {
        DownListenFileSercive.setLoading(service, false);
        // The current item's state is reset before the service stops.
        DownListenFileSercive.callResetCurrentState(service);
        service.stopSelf();
        DebugLog.error("msg5");
        DebugLog.error(errorMsg);
    }
}
