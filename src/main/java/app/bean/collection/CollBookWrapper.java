/*
 * Holds one CollBookBean in a public field, also returned by the getter; nothing here checks it
 * for null.
 */
package app.bean.collection;

import com.pelsavo.novel.bean.book.CollBookBean;

public class CollBookWrapper {
    public CollBookBean collBookBean;

    public CollBookWrapper(CollBookBean collBookBean) {
        this.collBookBean = collBookBean;
    }

    public CollBookBean getCollBookBean() {
        return collBookBean;
    }
}
