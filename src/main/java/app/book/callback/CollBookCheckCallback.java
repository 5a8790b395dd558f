/*
 * Checks a server copy of a book against the locally stored one and, if the server copy is newer
 * or its chapter count differs from the count the reader holds, reloads the category and shows the
 * fetched book; errors reach the view and a toast.
 */
package app.book.callback;

import app.novel.reader.view.ReadTaskView;

import com.privalix.baseapplib.BaseApplication;
import com.pelsavo.novel.bean.base.ComBaseBean;
import com.pelsavo.novel.bean.book.CollBookBean;
import com.pelsavo.novel.http.HttpCallLinster;
import com.pelsavo.novel.pagereader.db.BookRepository;
import com.pelsavo.novel.precenter.book.ReadPresenter;

public class CollBookCheckCallback implements HttpCallLinster {

    public final ReadPresenter precenter;
    public final int chapterCount;
    public final String category;

    public CollBookCheckCallback(ReadPresenter readPresenter, int chapterCount, String category) {
        super();
        this.precenter = readPresenter;
        this.chapterCount = chapterCount;
        this.category = category;
    }

    @Override
    public void success(ComBaseBean colls) {
        if (precenter.mView != null) {
            try {
                CollBookBean data = (CollBookBean) colls.getData();
                CollBookBean CollBook = BookRepository.getInstance().getCollBook(data.get_id());
                int latestChapterCount = 0;
                try {
                    // An unparseable count stays 0, so with chapterCount 120 and a count of "abc"
                    // the test below sees 120 != 0 and reloads.
                    latestChapterCount = Integer.parseInt(data.getChapter_count());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if ((CollBook.getUpdate_time() < data.getUpdate_time()) || (chapterCount != latestChapterCount)) {
                    //书籍或章节数有更新时重新加载目录并刷新界面
                    precenter.loadCategory(category);
                    ((ReadTaskView) precenter.mView).showCollectedBook(data);
                }
            } catch (Exception e) {
                // Any exception above, including a failed cast of the data, is printed and the
                // view is left unchanged.
                e.printStackTrace();
            }
        }
    }

    @Override
    public void errorMsg(String msg) {
        // The error is shown both in the view and as an application toast.
        if (precenter.mView != null) {
            ((ReadTaskView) precenter.mView).onError(msg);
            BaseApplication.getInstance().showToast(msg);
        }
    }

    @Override
    public void complete() {

    }
}
