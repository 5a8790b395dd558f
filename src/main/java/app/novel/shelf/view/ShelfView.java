/*
 * Declares the shelf view with three displays: shelf books, ReadTaskItemBean task items and a
 * recommended book list. Each display takes its own ArrayList, on top of CompletionListener.
 */
package app.novel.shelf.view;

import app.mvp2.CompletionListener;

import com.pelsavo.novel.bean.book.BookItemBean;
import com.pelsavo.novel.bean.book.ShelBookBean;
import com.pelsavo.novel.customview.book.ReadTaskItemBean;

import java.util.ArrayList;

public interface ShelfView extends CompletionListener {
    void showShelfBooks(ArrayList<ShelBookBean> bookList);

    void showTaskItems(ArrayList<ReadTaskItemBean> bookList);

    void showRecommendList(ArrayList<BookItemBean> data);

}
