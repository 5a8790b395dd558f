/*
 * Holds one page of chapters; is_last_page is an int flag that defaults to 0 until set.
 */
package com.pelsavo.novel.bean.book;

import java.util.ArrayList;

public class PageOutBean {

    public ArrayList<BookChapterBean> list;
    public int is_last_page;

    public int getIs_last_page() {
        return is_last_page;
    }

    public ArrayList<BookChapterBean> getList() {
        return list;
    }
}
