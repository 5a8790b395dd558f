/*
 * Holder pairing an AuthorBean with a list of BookItemBean items; the fields are public and have
 * getters but no setters.
 */
package com.pelsavo.novel.bean;

import com.pelsavo.novel.bean.book.AuthorBean;
import com.pelsavo.novel.bean.book.BookItemBean;
import java.util.ArrayList;

public class AuthorOutBean {

    public AuthorBean info;
    public ArrayList<BookItemBean> list;

    public AuthorBean getInfo() {
        return info;
    }

    public ArrayList<BookItemBean> getList() {
        return list;
    }
}
