/*
 * Declares a home view with loading, empty, class-type, recommended-book and hot-book displays.
 */
package app.novel.home.view;

import app.mvp2.CompletionListener;

import com.pelsavo.novel.bean.book.BookItemBean;
import com.pelsavo.novel.bean.home.HomeClassTypeBean;

import java.util.ArrayList;

public interface HomeClassView extends CompletionListener {
    void showHomeLoading();

    void showHomeEmpty();
    void showClassTypes(ArrayList<HomeClassTypeBean> dta);

    void showRecommendBooks(ArrayList<BookItemBean> data);


    void showHotBooks(ArrayList<BookItemBean> data);

    /**
     * Sends any book list to the hot-books display.
     */
    default void showBookList(ArrayList<BookItemBean> data) {
        showHotBooks(data);
    }

    /**
     * A failed list load shows the empty state.
     */
    default void onListLoadFailed() {
        showHomeEmpty();
    }

    /**
     * A saved channel type puts the screen back into loading.
     */
    default void onChannelTypeSaved() {
        showHomeLoading();
    }

}
