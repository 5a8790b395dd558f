/*
 * One filter option: a string key, its display value and a selection flag. Only the flag has a
 * setter.
 */
package com.pelsavo.novel.bean.home;

public class ClasstypeSelectItemBean {

    public String key;
    public String val;
    public boolean selectTag;

    public String getKey() {
        return key;
    }

    public String getVal() {
        return val;
    }

    public boolean isSelectTag() {
        return selectTag;
    }

    public void setSelectTag(boolean selectTag) {
        this.selectTag = selectTag;
    }
}
