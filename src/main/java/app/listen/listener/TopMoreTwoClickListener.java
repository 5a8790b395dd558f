/*
 * Forwards a click to the view's callback with code 2; callBack must be set before any click, as
 * it is called without a null check.
 */
package app.listen.listener;

import android.view.View;

import com.pelsavo.novel.customview.book.listen.ListenTopMoreView;

public class TopMoreTwoClickListener implements View.OnClickListener {

    private final ListenTopMoreView listenTopMoreView;

    public TopMoreTwoClickListener(ListenTopMoreView view) {
        this.listenTopMoreView = view;
    }

    @Override
    public void onClick(View v) {
        listenTopMoreView.callBack.call(2);
    }
}
