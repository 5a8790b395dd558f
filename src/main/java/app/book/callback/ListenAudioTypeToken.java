/*
 * Gson type token for a response carrying ListenAudioBean data, paired with the listen presenter
 * that issued the request.
 */
package app.book.callback;

import com.google.gson.reflect.TypeToken;
import com.pelsavo.novel.bean.base.ComBaseBean;
import com.pelsavo.novel.bean.book.listen.ListenAudioBean;
import com.pelsavo.novel.precenter.book.ListenBookPrecenter;

public class ListenAudioTypeToken extends TypeToken<ComBaseBean<ListenAudioBean>> {
    public final ListenBookPrecenter precenter;

    public ListenAudioTypeToken(ListenBookPrecenter listenBookPrecenter) {
        super();
        this.precenter = listenBookPrecenter;
    }
}
