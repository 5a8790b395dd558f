/*
 * Gson TypeToken capturing ComBaseBean<AdvertisementName>, so an advertisement response parses
 * with typed data; the presenter passed in is kept in a final field.
 */
package app.book.callback;

import com.google.gson.reflect.TypeToken;
import com.pelsavo.novel.bean.base.ComBaseBean;
import com.pelsavo.novel.bean.book.AdvertisementName;
import com.pelsavo.novel.precenter.book.ReadPresenter;

public class ReadAdvertisementType extends TypeToken<ComBaseBean<AdvertisementName>> {
    public final ReadPresenter presenter;

    public ReadAdvertisementType(ReadPresenter presenter) {
        this.presenter = presenter;
    }
}
