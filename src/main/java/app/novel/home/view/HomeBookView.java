/*
 * Declares a view that displays a list of BookItemBean items and extends CompletionListener.
 */
package app.novel.home.view;

import app.mvp2.CompletionListener;

import com.pelsavo.novel.bean.book.BookItemBean;

import java.util.ArrayList;

public interface HomeBookView extends CompletionListener {
    void showBooks(ArrayList<BookItemBean> bookList);

}
