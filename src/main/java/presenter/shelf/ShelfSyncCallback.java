/*
 * Merges the server's shelf list into the presenter's shelf and the local book store, then shows
 * the result. On success it may first open the last-read book once. It then adds server books to
 * precenter.getBooks() and copies reading progress and metadata into matching CollBookBean records
 * in BookRepository. On error it shows the shelf it already holds. All work is skipped when mView
 * is null.
 */
package presenter.shelf;

import android.text.TextUtils;

import app.core2.SystemInfoStore;
import app.core2.UserSession;

import com.privalix.baseapplib.BaseApplication;
import com.pelsavo.novel.bean.base.ComBaseBean;
import com.pelsavo.novel.bean.book.BookConfig;
import com.pelsavo.novel.bean.book.CollBookBean;
import com.pelsavo.novel.bean.book.ShelBookBean;
import com.pelsavo.novel.http.HttpCallLinster;
import com.pelsavo.novel.pagereader.db.BookRepository;
import com.pelsavo.novel.precenter.shelf.ShelfPrecenter;
import com.pelsavo.novel.ui.book.ReadActivity;

import ad.download.DebugLog;

import java.util.ArrayList;

public class ShelfSyncCallback implements HttpCallLinster {
    private final ShelfPrecenter precenter;

    public ShelfSyncCallback(ShelfPrecenter precenter) {
        this.precenter = precenter;
    }

    @Override
    public void complete() {
        if (precenter.mView != null)
            precenter.mView.complete();
    }

    @Override
    public void errorMsg(String msg) {
        if (precenter.mView != null) {
            precenter.mView.onError(msg);
            BaseApplication.getInstance().showToast(msg);
            // After an error the view still gets the books already held, not an empty shelf.
            precenter.mView.showShelfBooks(precenter.getBooks());
        }

    }

    @Override
    public void success(ComBaseBean o) {
        //更新数据
        if (precenter.mView != null) {
            ArrayList<ShelBookBean> new_books = (ArrayList<ShelBookBean>) o.getData();
            //首次查看
            int is_first = SystemInfoStore.getInstance().getIntValue("lookfirsttag");
            if (is_first != 2) {  //第一次查看时打开上次的阅读记录,不是第一次，不处理
                if (new_books.size() > 0) {
                    // The auto-open applies only to a user who is not logged in, and only to the
                    // first show_type 1 book with a positive last-read time; break stops after
                    // that one book.
                    if (!UserSession.getInstance().isLogin()) {
                        for (int i = 0; i < new_books.size(); i++) {
                            if (new_books.get(i).getShow_type() == 1) {
                                ShelBookBean oldbook = new_books.get(i);
                                if (oldbook.getRead_last_time() > 0) {
                                    CollBookBean books = precenter.toCollBook(oldbook);
                                    BookConfig config = new BookConfig.Builder().setBookId(books.get_id() + "").setType(1).build();
                                    ReadActivity.startActivity(precenter.getContext(), books, config);
                                    // The chapter is shown one-based, so a read_last_chapter of 4
                                    // displays as chapter 5.
                                    BaseApplication.getInstance().showToast("你上次已读到第" + (oldbook.getRead_last_chapter() + 1) + "章");
                                    break;
                                }
                            }
                        }
                    }

                }
            }
            // The flag is written whether or not a book was opened, so the auto-open check runs at
            // most once.
            SystemInfoStore.getInstance().putInt("lookfirsttag", 2);

            for (int i = 0; i < new_books.size(); i++) {
                // Books of show_type 2 or 3 are inserted at their server index even if already
                // present; such a book at index 0 goes to the front. Other books are appended only
                // when contains, which uses equals, finds no match.
                if (new_books.get(i).getShow_type() == 2 || new_books.get(i).getShow_type() == 3) {
                    precenter.getBooks().add(i, new_books.get(i));
                } else {
                    if (!precenter.getBooks().contains(new_books.get(i))) {//不在书架，添加书籍
                        precenter.toCollBook(new_books.get(i));
                        precenter.getBooks().add(new_books.get(i));//添加到书架上
                    }
                }
            }

            for (int i = 0; i < new_books.size(); i++) {//从服务器更新本地
                // Only show_type 1 books with a non-empty id that are on the shelf are synced. A
                // book with no local CollBookBean is skipped.
                if (!TextUtils.isEmpty(new_books.get(i).getId()) && new_books.get(i).getShow_type() == 1 && precenter.getBooks().contains(new_books.get(i))) {
                    CollBookBean collBookBean = BookRepository.getInstance().getCollBook(new_books.get(i).getId());
                    if (collBookBean != null) {
                        // The server time is multiplied by 1000 before the strict comparison, so 5
                        // compares as 5000. Equal times keep the local chapter and page.
                        if (collBookBean.getLastRead() < (new_books.get(i).getRead_last_time() * 1000)) { //本地最后阅读时间早于服务器记录，更新阅读章节和阅读页数
                            collBookBean.setRead_chapter(new_books.get(i).getRead_last_chapter());
                            collBookBean.setRead_last_chapter_page(new_books.get(i).getRead_last_chapter_page());
                        }
                        //更新数据，但并不改变最后阅读时间
                        collBookBean.setRead_words(new_books.get(i).getRead_words());
                        collBookBean.setRead_prop(new_books.get(i).getRead_prop());
                        collBookBean.setName(new_books.get(i).getName());
                        collBookBean.setCover(new_books.get(i).getCover());

                        // Chapter counts are strings. When both parse and the server count is
                        // larger, the shelf entry gets the difference as its message count; for
                        // example, "120" against "115" gives 5. A parse failure is only printed.
                        if (!new_books.get(i).getChapter_count().equals(collBookBean.getChapter_count())) {

                            try {
                                DebugLog.error("llllllllkk==="+new_books.get(i).getChapter_count()+"===="+collBookBean.getChapter_count());
                                if(Integer.parseInt(new_books.get(i).getChapter_count())>Integer.parseInt(collBookBean.getChapter_count())){
                                    // The earlier contains check ensures that indexOf finds this
                                    // entry.
                                    precenter.getBooks().get(precenter.getBooks().indexOf(new_books.get(i))).setMsgcount(Integer.parseInt(new_books.get(i).getChapter_count())-Integer.parseInt(collBookBean.getChapter_count()));
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        // The local count is overwritten after the comparison, so the difference
                        // is reported only on the sync where the count changes.
                        collBookBean.setChapter_count(new_books.get(i).getChapter_count());
                        collBookBean.setStatus_text(new_books.get(i).getStatus_text());
                        collBookBean.setTags(new_books.get(i).getTag());
                        collBookBean.setAuthor(new_books.get(i).getAuthor());

                        BookRepository.getInstance().updateCollBook(collBookBean);
                    }
                }
            }


            precenter.mView.showShelfBooks(precenter.getBooks());
        }
    }
}
