/*
 * Holds one voice option for listening. Every field is public and has only a getter, so values are
 * set by direct field assignment. Flags stay ints rather than booleans.
 */
package com.pelsavo.novel.bean.book.listen;

/**
 * 音色：is_default 1 为默认音色，is_vip 1 为会员音色，quality general/high，follow 0 不支持进度跟随
 */
public class TimbreItemBean {
    public int id;
    public String name;
    public int is_default;
    public int is_vip;
    public String quality;
    public int follow;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getIs_default() {
        return is_default;
    }

    public int getIs_vip() {
        return is_vip;
    }

    public String getQuality() {
        return quality;
    }

    public int getFollow() {
        return follow;
    }
}
