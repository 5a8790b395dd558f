/*
 * Single-method callback that hands a CollBookBean to its listener.
 */
package app.callbacks;

import com.pelsavo.novel.bean.book.CollBookBean;

public interface BookSelectedCallback {
    void onBookSelected(CollBookBean bookBean);
}
