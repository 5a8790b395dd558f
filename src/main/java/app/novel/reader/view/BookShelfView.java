/*
 * Declares a shelf view fed three kinds of data: one collected book, a list of TxtChapter
 * chapters, and a list of book items, all on top of CompletionListener.
 */
package app.novel.reader.view;

import app.mvp2.CompletionListener;

import com.pelsavo.novel.bean.book.BookItemBean;
import com.pelsavo.novel.bean.book.CollBookBean;
import com.pelsavo.novel.pagereader.view.TxtChapter;

import java.util.ArrayList;

public interface BookShelfView extends CompletionListener {
    void showCollBook(CollBookBean book);

    void showChapters(ArrayList<TxtChapter> chapters);

    void showBookList(ArrayList<BookItemBean> bookList);

}
