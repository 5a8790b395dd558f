/*
 * Gson TypeToken capturing ComBaseBean<ArrayList<ReadTaskItemBean>>, so the list type survives
 * erasure and the data parses as task items; it also stores the presenter.
 */
package app.book.callback;

import com.google.gson.reflect.TypeToken;
import com.pelsavo.novel.bean.base.ComBaseBean;
import com.pelsavo.novel.customview.book.ReadTaskItemBean;
import com.pelsavo.novel.precenter.book.ReadPresenter;

import java.util.ArrayList;

public class ReadTaskListType extends TypeToken<ComBaseBean<ArrayList<ReadTaskItemBean>>> {
    public final ReadPresenter presenter;

    public ReadTaskListType(ReadPresenter presenter) {
        this.presenter = presenter;
    }
}
