/*
 * A Gson TypeToken subclass that captures ArrayList<PageStyleBean>, so its type can be given to
 * Gson to parse a JSON array of page styles.
 */
package app.utils.async;

import com.google.gson.reflect.TypeToken;
import com.pelsavo.novel.bean.book.PageStyleBean;
import com.pelsavo.novel.pagereader.utils.PageStyleUtils;

import java.util.ArrayList;

public class PageStyleListType extends TypeToken<ArrayList<PageStyleBean>> {

    public final PageStyleUtils utils;

    public PageStyleListType(PageStyleUtils utils) {
        this.utils = utils;
    }
}
