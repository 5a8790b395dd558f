/*
 * Collects five separate filter option lists (tag, chapter count, words, status and sort), each
 * made of ClasstypeSelectItemBean key and value items. Any list that is not filled stays null.
 */
package com.pelsavo.novel.bean.home;

import java.util.ArrayList;

public class ClassTypeTagBean {

    /**
     * The selection flag lives on each item, so marking an item in one list leaves the other lists
     * untouched.
     */
    public ArrayList<ClasstypeSelectItemBean> tag_opt;
    public ArrayList<ClasstypeSelectItemBean> chapter_count;
    public ArrayList<ClasstypeSelectItemBean> words;
    public ArrayList<ClasstypeSelectItemBean> status;
    public ArrayList<ClasstypeSelectItemBean> sort;

    public ArrayList<ClasstypeSelectItemBean> getChapter_count() {
        return chapter_count;
    }

    public ArrayList<ClasstypeSelectItemBean> getSort() {
        return sort;
    }

    public ArrayList<ClasstypeSelectItemBean> getStatus() {
        return status;
    }

    public ArrayList<ClasstypeSelectItemBean> getTag_opt() {
        return tag_opt;
    }

    public ArrayList<ClasstypeSelectItemBean> getWords() {
        return words;
    }
}
