/*
 * Holds membership status, expiry text and a title. Only status has a setter, so it is the one
 * value that can be changed in place.
 */
package com.pelsavo.novel.bean.user;

public class VipBean {

    public int status;//2 会员
    public String expire_time;
    public String title;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getExpire_time() {
        return expire_time;
    }

    public String getTitle() {
        return title;
    }
}
