/*
 * Gson TypeToken that captures ComBaseBean<ListenAudioBean> so the reply wrapper can be parsed
 * with its generic data type; it also keeps the service passed in.
 */
package app.player.listeners;

import com.google.gson.reflect.TypeToken;
import com.pelsavo.novel.bean.base.ComBaseBean;
import com.pelsavo.novel.bean.book.listen.ListenAudioBean;
import com.pelsavo.novel.service.DownListenFileSercive;

public class ListenAudioTypeToken extends TypeToken<ComBaseBean<ListenAudioBean>> {
    public final DownListenFileSercive service;

    public ListenAudioTypeToken(DownListenFileSercive listenFileSercive) {
        service = listenFileSercive;
    }
}
