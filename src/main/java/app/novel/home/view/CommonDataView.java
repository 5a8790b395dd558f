/*
 * Declares a view that displays ComOutData and extends CompletionListener.
 */
package app.novel.home.view;

import app.mvp2.CompletionListener;

import com.pelsavo.novel.bean.base.ComOutData;

public interface CommonDataView extends CompletionListener {
    void showCommonData(ComOutData bean);

}
