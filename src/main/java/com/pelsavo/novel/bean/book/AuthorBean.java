/*
 * Holds an author's name, avatar, description and total, all as Strings; total needs parsing
 * before any arithmetic.
 */
package com.pelsavo.novel.bean.book;

public class AuthorBean {

    public String author;
    public String avatar;
    public String desc;
    public String total;

    public String getAuthor() {
        return author;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getDesc() {
        return desc;
    }

    public String getTotal() {
        return total;
    }
}
