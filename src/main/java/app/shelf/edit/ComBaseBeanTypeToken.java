/*
 * Gson TypeToken capturing the ComBaseBean type for JSON conversion, created with and holding a
 * reference to an EditBookShelfView.
 */
package app.shelf.edit;

import com.google.gson.reflect.TypeToken;
import com.pelsavo.novel.bean.base.ComBaseBean;
import com.pelsavo.novel.customview.shelf.EditBookShelfView;

public class ComBaseBeanTypeToken extends TypeToken<ComBaseBean> {
    public final EditBookShelfView editBookShelfView;

    public ComBaseBeanTypeToken(EditBookShelfView editBookShelfView) {
        this.editBookShelfView = editBookShelfView;
    }
}
