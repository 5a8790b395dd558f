/*
 * Plain mutable record for one chapter: book id, title, chapter number and state kept as strings,
 * a long time value and a url. Each field is public and also has a getter and setter, and nothing
 * is validated or derived.
 */
package com.pelsavo.novel.pagereader.view;

public class TxtChapter {

    public String bookId;
    public String title;
    public String chapter_num;
    public String state;
    public long time;
    public String url;

    public String getBookId() {
        return bookId;
    }

    public String getState() {
        return state;
    }

    public String getChapter_num() {
        return chapter_num;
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

    public void setBookId(String bookId) {
        this.bookId = bookId;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setChapter_num(String chapter_num) {
        this.chapter_num = chapter_num;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
