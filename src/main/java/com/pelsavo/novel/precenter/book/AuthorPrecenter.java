/*
 * Requests a book's author list: getList sends the book id as a GET parameter and hands this
 * presenter to both the response-type object and the callback that handle the reply.
 */
package com.pelsavo.novel.precenter.book;

import app.book.callback.AuthorType;
import app.book.callback.AuthorCallback;
import app.novel.reader.view.ReaderBaseView;
import app.novel.reader.view.AuthorView;

import com.privalix.baseapplib.mp.BasePresenter;
import com.pelsavo.novel.http.HttpCall;
import com.pelsavo.novel.http.HttpContents;

import java.util.HashMap;

public class AuthorPrecenter extends BasePresenter<AuthorView> implements ReaderBaseView<AuthorView> {
    public void getList(String bookId) {
        HashMap<String, String> params = new HashMap<>();
        params.put("book_id", bookId);
        HttpCall.create().get(params, HttpContents.AUTHOR_LIST_URL, new AuthorType(this), new AuthorCallback(this));
    }
}
