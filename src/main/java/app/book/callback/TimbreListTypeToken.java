/*
 * Gson type token for a response whose data is an ArrayList of TimbreItemBean, letting the list
 * elements be parsed as that bean; holds the listen presenter.
 */
package app.book.callback;

import com.google.gson.reflect.TypeToken;
import com.pelsavo.novel.bean.base.ComBaseBean;
import com.pelsavo.novel.bean.book.listen.TimbreItemBean;
import com.pelsavo.novel.precenter.book.ListenBookPrecenter;

import java.util.ArrayList;

public class TimbreListTypeToken extends TypeToken<ComBaseBean<ArrayList<TimbreItemBean>>> {
    public final ListenBookPrecenter precenter;

    public TimbreListTypeToken(ListenBookPrecenter listenBookPrecenter) {
        super();
        this.precenter = listenBookPrecenter;
    }
}
