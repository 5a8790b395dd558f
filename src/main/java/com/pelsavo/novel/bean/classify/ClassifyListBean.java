/*
 * Holds the tag, hot value and cover of one classification list entry, all as strings.
 */
package com.pelsavo.novel.bean.classify;

public class ClassifyListBean {

    public String tag;
    public String hot;
    public String cover;

    public String getTag() {
        return tag;
    }

    public String getHot() {
        return hot;
    }

    public String getCover() {
        return cover;
    }
}
