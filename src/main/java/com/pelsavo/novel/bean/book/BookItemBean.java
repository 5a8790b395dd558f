/*
 * Holds one book entry of a list: server text fields plus four display fields (maxlines,
 * nodatatype, isvisiable, showtag).
 */
package com.pelsavo.novel.bean.book;

import java.util.ArrayList;

public class BookItemBean {

    public String id;
    public String name;
    public String cover;
    public String author;
    public String intro;
    public String score;
    /**
     * tag is returned as the stored list itself, so removing entries through getTag changes this
     * item.
     */
    public ArrayList<String> tag;
    public String status_text;
    /**
     * words, score, rank and looking_num are Strings, so numeric sorting or sums need parsing
     * first.
     */
    public String words;
    public String mini_icon;
    public String rank;
    public String rank_text;
    public String looking_num;
    public String is_last_open;
    /**
     * Only maxlines, nodatatype, isvisiable and showtag have setters; every other field is reached
     * through getters, although all fields are public.
     */
    public int maxlines;
    public int nodatatype;
    /**
     * isvisiable defaults to false and showtag, maxlines and nodatatype default to 0 until a
     * setter runs.
     */
    public boolean isvisiable;
    public int showtag;

    public String getAuthor() {
        return author;
    }

    public String getCover() {
        return cover;
    }

    public String getId() {
        return id;
    }

    public String getIntro() {
        return intro;
    }

    public String getIs_last_open() {
        return is_last_open;
    }

    public String getLooking_num() {
        return looking_num;
    }

    public int getMaxlines() {
        return maxlines;
    }

    public String getMini_icon() {
        return mini_icon;
    }

    public String getName() {
        return name;
    }

    public int getNodatatype() {
        return nodatatype;
    }

    public String getRank() {
        return rank;
    }

    public String getRank_text() {
        return rank_text;
    }

    public String getScore() {
        return score;
    }

    public String getStatus_text() {
        return status_text;
    }

    public ArrayList<String> getTag() {
        return tag;
    }

    public String getWords() {
        return words;
    }

    public boolean isIsvisiable() {
        return isvisiable;
    }

    public void setIsvisiable(boolean isvisiable) {
        this.isvisiable = isvisiable;
    }

    public void setMaxlines(int maxlines) {
        this.maxlines = maxlines;
    }

    public void setNodatatype(int nodatatype) {
        this.nodatatype = nodatatype;
    }

    public int getShowtag() {
        return showtag;
    }

    public void setShowtag(int showtag) {
        this.showtag = showtag;
    }
}
