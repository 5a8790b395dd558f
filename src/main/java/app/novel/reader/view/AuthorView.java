/*
 * Declares a view that shows an AuthorOutBean and extends CompletionListener.
 */
package app.novel.reader.view;

import app.mvp2.CompletionListener;

import com.pelsavo.novel.bean.AuthorOutBean;

public interface AuthorView extends CompletionListener {
    void showAuthor(AuthorOutBean authorOutBean);

}
