/*
 * Loads all chapter rows of one book from the greenDAO session as an RxJava Single, run when
 * subscribed.
 */
package app.repository.task;

import com.pelsavo.novel.bean.book.BookChapterBean;
import com.pelsavo.novel.bean.book.greendao.BookChapterBeanDao;
import com.pelsavo.novel.pagereader.db.BookRepository;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

import org.greenrobot.greendao.query.QueryBuilder;

import java.util.List;

public class QueryChaptersOnSubscribe implements SingleOnSubscribe<List<BookChapterBean>> {

    public final BookRepository repository;
    public final String bookId;

    public QueryChaptersOnSubscribe(BookRepository repository, String bookId) {
        this.repository = repository;
        this.bookId = bookId;
    }

    @Override
    public void subscribe(SingleEmitter<List<BookChapterBean>> emitter) throws Exception {
        // A fresh query builder is made on each subscribe and filtered on the book id column;
        // list() runs it at once and yields every match, or an empty list when the book has none.
        QueryBuilder<BookChapterBean> builder = repository.mSession.getBookChapterBeanDao().queryBuilder();
        builder.where(BookChapterBeanDao.Properties.BookId.eq(bookId));
        emitter.onSuccess(builder.list());
    }
}
