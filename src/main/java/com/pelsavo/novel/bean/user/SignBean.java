/*
 * Holds one int sign-in status, read through its getter.
 */
package com.pelsavo.novel.bean.user;

public class SignBean {

    public int status;//1 今日已签到

    public int getStatus() {
        return status;
    }
}
