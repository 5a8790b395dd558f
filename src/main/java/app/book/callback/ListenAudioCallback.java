/*
 * Forwards a listen-audio request's outcome to the listening view held by the presenter: the audio
 * bean on success, the message on error, and a completion signal at the end.
 */
package app.book.callback;

import app.novel.reader.view.ListenView;

import com.pelsavo.novel.bean.base.ComBaseBean;
import com.pelsavo.novel.bean.book.listen.ListenAudioBean;
import com.pelsavo.novel.http.HttpCallLinster;
import com.pelsavo.novel.precenter.book.ListenBookPrecenter;

public class ListenAudioCallback implements HttpCallLinster {
    public final ListenBookPrecenter precenter;

    public ListenAudioCallback(ListenBookPrecenter listenBookPrecenter) {
        this.precenter = listenBookPrecenter;
    }

    @Override
    public void success(ComBaseBean listenAudioBeanComBaseBean) {
        // Each handler checks the view first, so a response arriving after the view is detached is
        // dropped.
        if (precenter.mView != null) {
            ((ListenView) precenter.mView).showListenAudio((ListenAudioBean) listenAudioBeanComBaseBean.getData());
        }
    }

    @Override
    public void errorMsg(String msg) {
        if (precenter.mView != null) {
            ((ListenView) precenter.mView).onError(msg);
        }
    }

    @Override
    public void complete() {
        if (precenter.mView != null) {
            ((ListenView) precenter.mView).complete();
        }
    }
}
