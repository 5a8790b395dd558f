/*
 * Entity pairing a user's uid with a book id and shelf state, reusing the _id and shelfstate
 * fields inherited from CollBookBean.
 */
package com.pelsavo.novel.bean.book;

/**
 * 用户与书的关系，greendao 表 USER_COLL_BOOKBEAN：按 uid 记录书是否在书架（shelfstate 1 在架，0 仅阅读过）
 */
public class UserCollBookbean extends CollBookBean {

    public String uid;

    public UserCollBookbean() {
    }

    public UserCollBookbean(String _id, String uid, int shelfstate) {
        this._id = _id;
        this.uid = uid;
        this.shelfstate = shelfstate;
    }

    public String getUid() {
        return uid;
    }
}
