/*
 * Groups a book's detail object, chapter list and related-book list into one value. The lists are
 * raw, so element types are not checked.
 */
package com.pelsavo.novel.pagereader.db.bean;

import java.util.List;

/**
 * 书籍详情页的合并结果：详情、目录、相关推荐
 */
public class DetailBean {

    public Object detail;
    public List chapters;
    public List books;

    public DetailBean(Object detail, List chapters, List books) {
        this.detail = detail;
        this.chapters = chapters;
        this.books = books;
    }
}
