/*
 * Groups the four values of one red-envelope claim, all Strings; they are set only by the
 * constructor because no setters exist, though the fields stay public.
 */
package com.pelsavo.novel.bean.book;

/**
 * 领红包请求的参数：书籍id、章节、类型、红包id
 */
public class RedevPostConfig {

    public String bookid;
    public String chapter_num;
    public String mType;
    public String redBgId;

    public RedevPostConfig(String bookid, String chapter_num, String mType, String redBgId) {
        this.bookid = bookid;
        this.chapter_num = chapter_num;
        this.mType = mType;
        this.redBgId = redBgId;
    }

    public String getBookid() {
        return bookid;
    }

    public String getChapter_num() {
        return chapter_num;
    }

    public String getmType() {
        return mType;
    }

    public String getRedBgId() {
        return redBgId;
    }
}
