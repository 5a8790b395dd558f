/*
 * Gson type token that captures the generic type ComBaseBean<ListenAudioBean> for deserialization;
 * the service it holds is not used by the token.
 */
package app.player.listeners;

import com.google.gson.reflect.TypeToken;
import com.pelsavo.novel.bean.base.ComBaseBean;
import com.pelsavo.novel.bean.book.listen.ListenAudioBean;
import com.pelsavo.novel.service.PlayService;

public class PlayAudioTypeToken extends TypeToken<ComBaseBean<ListenAudioBean>> {

    public final PlayService playService;

    public PlayAudioTypeToken(PlayService service) {
        playService = service;
    }
}
