/*
 * Gson TypeToken that captures ComBaseBean<PageOutBean> so a chapter-list page can be parsed with
 * its generic type; it also keeps the service.
 */
package app.player.listeners;

import com.google.gson.reflect.TypeToken;
import com.pelsavo.novel.bean.base.ComBaseBean;
import com.pelsavo.novel.bean.book.PageOutBean;
import com.pelsavo.novel.service.DownBookSercive;

public class PageOutTypeToken extends TypeToken<ComBaseBean<PageOutBean>> {
    public final DownBookSercive service;

    public PageOutTypeToken(DownBookSercive bookSercive) {
        service = bookSercive;
    }
}
