/*
 * Describes one chapter of a book's table of contents; being Serializable lets lists of it travel
 * inside CollBookBean's parcel through writeList.
 */
package com.pelsavo.novel.bean.book;

import java.io.Serializable;

/**
 * 章节目录，greendao 表 BOOK_CHAPTER_BEAN，按 bookId 查一本书的章节
 */
public class BookChapterBean implements Serializable {

    public String id; //主键：bookId + chapter_num
    public String bookId;
    public String title;
    /**
     * chapter_num is a String, so ordering by it is textual: "10" sorts before "9" unless callers
     * compare it as a number.
     */
    public String chapter_num; //从1开始
    public long time; //章节文件的id
    public String url; //章节内容地址
    public String words;
    public String state;

    /**
     * The no-argument constructor leaves every field null or zero, so id and bookId stay null
     * until setId and setBookId are called.
     */
    public BookChapterBean() {
    }

    public BookChapterBean(String id, String bookId, String title, String chapter_num, long time, String url, String words, String state) {
        this.id = id;
        this.bookId = bookId;
        this.title = title;
        this.chapter_num = chapter_num;
        this.time = time;
        this.url = url;
        this.words = words;
        this.state = state;
    }

    public String getBookId() {
        return bookId;
    }

    public String getChapter_num() {
        return chapter_num;
    }

    public String getState() {
        return state;
    }

    public long getTime() {
        return time;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public String getWords() {
        return words;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getId() {
        return id;
    }

    public void setBookId(String bookId) {
        this.bookId = bookId;
    }

    public void setId(String id) {
        this.id = id;
    }
}
