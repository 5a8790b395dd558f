/*
 * Shelf presenter that keeps the shelf list in shelfBooks and loads data from two sources.
 * loadShelf first rebuilds the list from books stored locally through BookRepository, then
 * requests the server shelf, handled by ShelfSyncCallback. loadJingxuan pages through a home
 * recommendation list, and getReadTask fetches reading tasks. toCollBook goes the other way,
 * turning a shelf entry into a stored local book.
 */
package com.pelsavo.novel.precenter.shelf;

import android.text.TextUtils;

import presenter.shelf.ShelfBookListTypeToken;
import presenter.shelf.ShelfBookTypeToken;
import presenter.shelf.ShelfHttpCallback;
import presenter.shelf.ShelfReadTaskCallback;
import presenter.shelf.ShelfReadTaskTypeToken;
import presenter.shelf.ShelfSyncCallback;
import app.novel.shelf.view.ShelfBaseView;
import app.novel.shelf.view.ShelfView;
import app.book.BookConverter;

import com.privalix.baseapplib.mp.BasePresenter;
import com.pelsavo.novel.bean.book.CollBookBean;
import com.pelsavo.novel.bean.book.ShelBookBean;
import com.pelsavo.novel.http.HttpCall;
import com.pelsavo.novel.http.HttpContents;
import com.pelsavo.novel.pagereader.db.BookRepository;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * com.pelsavo.novel.precenter.shelf
 * describe：书架
 */
public class ShelfPrecenter extends BasePresenter<ShelfView> implements ShelfBaseView<ShelfView> {


    /**
     * A single shared list that fillShelf replaces and getBooks exposes by reference. Callers
     * therefore see later changes without calling getBooks again.
     */
    public ArrayList<ShelBookBean> shelfBooks = new ArrayList<ShelBookBean>();

    public ArrayList<ShelBookBean> getBooks() { return shelfBooks; }

    @Override
    public void loadShelf() {
        shelfBooks.clear();
        ArrayList<CollBookBean> books = new ArrayList<>();
        // The local books are read synchronously, so the list is already filled before the network
        // request starts.
        books.addAll(BookRepository.getInstance()
                .getForUidCollBooks());
        fillShelf(books);
        HashMap<String, Object> map = new HashMap<>();
        // The empty map means the shelf request sends no query parameters.
        HttpCall.create().get(map, HttpContents.BOOK_SHELF_URL, new ShelfBookTypeToken(this),
                new ShelfSyncCallback(this));
    }

    @Override
    public void loadJingxuan(int pos) {
        HashMap<String, Object> map = new HashMap<>();
        // Fixed tab "0" as a string, the page taken from pos, and 9 items per page. For example,
        // pos 2 asks for the third or second page of 9, depending on the server's page base.
        map.put("tab", "0");
        map.put("page", pos);
        map.put("size", 9);
        HttpCall.create().get(map, HttpContents.HOME_JINGXUAN_URL, new ShelfBookListTypeToken(this),
                new ShelfHttpCallback(this));
    }

    @Override
    public void getReadTask() {
        // No parameters are sent; the reading task request relies on whatever HttpCall adds
        // itself.
        HashMap<String, String> map = new HashMap<>();
        HttpCall.create().get(map, HttpContents.GET_READTASK_URL, new ShelfReadTaskTypeToken(this),
                new ShelfReadTaskCallback(this));
    }

    public final void fillShelf(ArrayList<CollBookBean> data) {
        // Clearing first makes each call replace the list instead of appending to it. Entries keep
        // the input order, one shelf book per local book.
        shelfBooks.clear();
        for (int i = 0; i < data.size(); i++) {
            ShelBookBean shelBookBean = BookConverter.collToShelfBook(data.get(i));
            shelfBooks.add(shelBookBean);
        }
    }

    // Builds a local book from a shelf entry and stores it for the current user.
    public final CollBookBean toCollBook(ShelBookBean item) {
        CollBookBean collBookBean = new CollBookBean();
        // These four values are fixed starting state for every converted book and are not copied
        // from item.
        collBookBean.setOpenread(1);
        collBookBean.setHanveReadNumber("0");
        collBookBean.setLastChapter("1");
        collBookBean.setShelfstate(1);
        // TextUtils.isEmpty covers both null and "". A missing word count becomes "0", while a
        // value such as "1200" is kept.
        if (TextUtils.isEmpty(item.getRead_words())) {
            collBookBean.setRead_words("0");
        } else {
            collBookBean.setRead_words(item.getRead_words());
        }
        collBookBean.set_id(item.getId());
        collBookBean.setRead_chapter(item.getRead_last_chapter());
        collBookBean.setLastRead(item.getRead_last_time());
        collBookBean.setRead_last_chapter_page(item.getRead_last_chapter_page());
        collBookBean.setRead_prop(item.getRead_prop());
        collBookBean.setAuthor(item.getAuthor());
        collBookBean.setName(item.getName());
        collBookBean.setCover(item.getCover());
        collBookBean.setWords(item.getWords());
        collBookBean.setChapter_count(item.getChapter_count());
        collBookBean.setStatus_text(item.getStatus_text());
        collBookBean.setTags(item.getTag());
        // The book is stored twice: once as a new local book and once linked to the user with the
        // value 1. Both calls run before it is returned.
        BookRepository.getInstance().saveNewCollBook(collBookBean);
        BookRepository.getInstance().saveUserBook(collBookBean, 1);
        return collBookBean;
    }

}
