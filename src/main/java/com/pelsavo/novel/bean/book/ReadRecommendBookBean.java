/*
 * Holds one recommended book; only state has a setter, so the shelf flag can be updated on an
 * existing instance while the other fields have getters only.
 */
package com.pelsavo.novel.bean.book;

import java.util.ArrayList;

/**
 * 章末推荐的一本书（read/getTjBookInfo），state 1 表示已在书架
 */
public class ReadRecommendBookBean {
    public String id;
    public String name;
    public String cover;
    public String intro;
    /**
     * getTag returns this list itself, so callers' edits change the stored tags.
     */
    public ArrayList<String> tag;
    public String status_text;
    public String words;
    public String score;
    public int state;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getCover() {
        return cover;
    }

    public String getIntro() {
        return intro;
    }

    public ArrayList<String> getTag() {
        return tag;
    }

    public String getStatus_text() {
        return status_text;
    }

    public String getWords() {
        return words;
    }

    public String getScore() {
        return score;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }
}
