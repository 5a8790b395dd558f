/*
 * Turns a fetched book into a fresh reading entry before passing it to the selection callback. It
 * resets shelf and read state, marks the book as shelved when the server's is_bookrack is 1, and
 * defaults empty read words to "0". Errors are ignored, so in that case the callback never runs.
 */
package app.core2;

import android.text.TextUtils;

import com.pelsavo.novel.bean.base.ComBaseBean;
import com.pelsavo.novel.bean.book.CollBookBean;
import com.pelsavo.novel.http.HttpCallLinster;

import app.callbacks.BookSelectedCallback;

public final class CollBookCallback implements HttpCallLinster {
    public final BookSelectedCallback callback;

    public CollBookCallback(BookSelectedCallback callback) {
        this.callback = callback;
    }

    @Override
    public void success(ComBaseBean bean) {
        // Assumes the data is a CollBookBean. A null bean or data throws here, and the callback is
        // not reached.
        CollBookBean collBookBean = (CollBookBean) bean.getData();
        collBookBean.setShelfstate(0);
        collBookBean.setOpenread(3);
        collBookBean.setLastRead(System.currentTimeMillis());
        collBookBean.setHanveReadNumber("0");
        collBookBean.setLastChapter("1");

        if (collBookBean.getIs_bookrack() == 1) {
            collBookBean.setShelfstate(1);
        }
        if (TextUtils.isEmpty(collBookBean.getRead_words())) {
            collBookBean.setRead_words("0");
        }
        callback.onBookSelected(collBookBean);

    }

    @Override
    public void errorMsg(String code) {
    }

    @Override
    public void complete() {
    }
}
