/*
 * Loads the data behind a book-detail screen through three independent GET requests: the book's
 * details, its chapter directory, and a search tagged with the position detail_bottom. Each
 * request pairs a response-type object with a callback, and both hold this presenter. The detail
 * and directory callbacks also receive the book id. changeList converts chapter beans into
 * TxtChapter objects for the view, and addDisposable gathers RxJava subscriptions into one
 * container.
 */
package com.pelsavo.novel.precenter.book;

import app.book.callback.BookDetailType;
import app.book.callback.BookDetailCallback;
import app.book.callback.BookPageOutType;
import app.book.callback.BookPageCallback;
import app.book.callback.BookItemListType;
import app.book.callback.BookItemListCallback;
import app.novel.reader.view.ReaderDetailBaseView;
import app.novel.reader.view.BookShelfView;

import com.privalix.baseapplib.mp.BasePresenter;
import com.pelsavo.novel.bean.book.BookChapterBean;
import com.pelsavo.novel.http.HttpCall;
import com.pelsavo.novel.http.HttpContents;
import com.pelsavo.novel.pagereader.view.TxtChapter;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class BookDeatialPrecenter extends BasePresenter<BookShelfView> implements ReaderDetailBaseView<BookShelfView> {
    /**
     * Page number sent by getCate; starts at 1.
     */
    public int page = 1;
    public boolean isCanned = true;
    public List<BookChapterBean> bookSectionItems = new ArrayList<>();
    /**
     * Null until the first addDisposable call.
     */
    public CompositeDisposable mDisposable;

    /**
     * Copies title, state, chapter number, time and url from each bean into a new TxtChapter and
     * stamps every one with book_id. The view gets the list in input order, and an empty input
     * yields an empty list.
     */
    public final void changeList(List<BookChapterBean> list, String book_id) {
        ArrayList<TxtChapter> txtChapters = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            TxtChapter txtChapter = new TxtChapter();
            txtChapter.setTitle(list.get(i).getTitle());
            txtChapter.setBookId(book_id);
            txtChapter.setState(list.get(i).getState());
            txtChapter.setChapter_num(list.get(i).getChapter_num());
            txtChapter.setTime(list.get(i).getTime());
            txtChapter.setUrl(list.get(i).getUrl());
            txtChapters.add(txtChapter);
        }
        mView.showChapters(txtChapters);
    }

    /**
     * @Description: 在P层统一管理订阅
     */
    public void addDisposable(Disposable subscription) {
        // Created lazily, so a presenter that never subscribes allocates no container.
        if (mDisposable == null) {
            mDisposable = new CompositeDisposable();
        }
        mDisposable.add(subscription);
    }

    public void getBookDeatial(String book_id) {
        HashMap<String, String> params = new HashMap<>();
        params.put("book_id", book_id);
        HttpCall.create().get(params, HttpContents.BOOKDEATIAL_URL, new BookDetailType(this), new BookDetailCallback(this, book_id));
    }

    public void getCate(String book_id) {
        HashMap<String, String> params = new HashMap<>();
        params.put("book_id", book_id);
        // Page size is fixed at 2000, and the page number is read from the page field at call
        // time.
        params.put("size", "2000");
        params.put("page", page + "");
        HttpCall.create().get(params, HttpContents.CHAPTERDIR_URL, new BookPageOutType(this), new BookPageCallback(this, book_id));
    }

    public void searchOther(String book_id) {
        HashMap<String, String> params = new HashMap<>();
        params.put("book_id", book_id);
        params.put("position", "detail_bottom");
        HttpCall.create().get(params, HttpContents.BOOKDEATIAL_SEARCH_URL, new BookItemListType(this), new BookItemListCallback(this));
    }
}
