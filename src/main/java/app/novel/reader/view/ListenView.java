/*
 * Declares a listening view that shows an audio bean and a list of timbre items, extending
 * CompletionListener.
 */
package app.novel.reader.view;

import app.mvp2.CompletionListener;

import com.pelsavo.novel.bean.book.listen.ListenAudioBean;
import com.pelsavo.novel.bean.book.listen.TimbreItemBean;

import java.util.ArrayList;

public interface ListenView extends CompletionListener {
    void showListenAudio(ListenAudioBean bean);

    void showTimbres(ArrayList<TimbreItemBean> data);

}
