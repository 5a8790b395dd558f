/*
 * Deletes one collected book as an RxJava Single: the book, its download task, its chapters and
 * finally its collection record are removed in turn, then a Void marker is emitted.
 */
package app.repository.task;

import com.pelsavo.novel.bean.book.CollBookBean;
import com.pelsavo.novel.pagereader.db.BookRepository;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

public class DeleteBookOnSubscribe implements SingleOnSubscribe<com.pelsavo.novel.pagereader.http.Void> {

    public final BookRepository repository;
    public final CollBookBean bean;

    public DeleteBookOnSubscribe(BookRepository repository, CollBookBean bean) {
        this.repository = repository;
        this.bean = bean;
    }

    @Override
    public void subscribe(final SingleEmitter<com.pelsavo.novel.pagereader.http.Void> emitter) throws Exception {
        // 删除书籍
        repository.deleteBook(bean.get_id());
        // 删除任务
        repository.deleteDownloadTask(bean.get_id());
        // 删除目录
        repository.deleteBookChapter(bean.get_id());
        // 删除收藏
        repository.mCollBookDao.delete(bean);

        // Success is emitted only after all four deletions return; an exception from any step ends
        // the Single with an error.
        emitter.onSuccess(new com.pelsavo.novel.pagereader.http.Void());
    }
}
