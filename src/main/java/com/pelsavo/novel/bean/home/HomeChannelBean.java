/*
 * One home channel option with a key, a display value and a selection flag. key has no getter and
 * is read only through its public field.
 */
package com.pelsavo.novel.bean.home;

public class HomeChannelBean {

    public String key;
    public String val;
    public boolean iselectTag;

    public String getVal() {
        return val;
    }

    public boolean isIselectTag() {
        return iselectTag;
    }

    public void setIselectTag(boolean iselectTag) {
        this.iselectTag = iselectTag;
    }

    public void setVal(String val) {
        this.val = val;
    }
}
