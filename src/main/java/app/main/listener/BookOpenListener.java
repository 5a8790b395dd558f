/*
 * Opens a selected book in the reader at a fixed chapter. The chapter given at construction is
 * stored on the book, and the book is saved through the repository. ReadActivity is then started
 * with a config carrying the book id and type 16.
 */
package app.main.listener;

import com.pelsavo.novel.MainActivity;
import com.pelsavo.novel.bean.book.BookConfig;
import com.pelsavo.novel.bean.book.CollBookBean;
import com.pelsavo.novel.pagereader.db.BookRepository;
import com.pelsavo.novel.ui.book.ReadActivity;

import app.callbacks.BookSelectedCallback;

/**
 * 打开书籍的回调实现
 */
public class BookOpenListener implements BookSelectedCallback {
    public final MainActivity mainActivity;
    public final int chapter;

    public BookOpenListener(MainActivity mainActivity, int chapter) {
        this.mainActivity = mainActivity;
        this.chapter = chapter;
    }

    @Override
    public void onBookSelected(CollBookBean bookBean) {
        bookBean.setRead_chapter(chapter);
        BookRepository.getInstance().saveNewCollBook(bookBean);
        BookConfig bookConfig = new BookConfig.Builder().setBookId(bookBean.get_id()).setType(16).build();
        ReadActivity.startActivity(mainActivity, bookBean, bookConfig);
    }
}
