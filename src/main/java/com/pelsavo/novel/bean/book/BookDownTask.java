/*
 * Tracks the progress of downloading a whole book; callers advance it through setHaveDowncount and
 * mark the end through setDownState.
 */
package com.pelsavo.novel.bean.book;

/**
 * 整本下载任务，greendao 表 BOOK_DOWN_TASK；haveDowncount 为下次从哪一章继续，downState 2 为下载完成
 */
public class BookDownTask {

    public String bookId;
    public int allCount;
    public int haveDowncount;
    public int type;
    public int downState;

    public BookDownTask() {
    }

    /**
     * This constructor leaves downState at 0, so a new task never starts in the completed state;
     * e.g. ("7", 100, 0, type) gives a task with nothing counted and downState 0.
     */
    public BookDownTask(String bookId, int allCount, int haveDowncount, int type) {
        this.bookId = bookId;
        this.allCount = allCount;
        this.haveDowncount = haveDowncount;
        this.type = type;
    }

    public String getBookId() {
        return bookId;
    }

    public int getAllCount() {
        return allCount;
    }

    public int getHaveDowncount() {
        return haveDowncount;
    }

    public void setHaveDowncount(int haveDowncount) {
        this.haveDowncount = haveDowncount;
    }

    public int getDownState() {
        return downState;
    }

    public void setDownState(int downState) {
        this.downState = downState;
    }
}
