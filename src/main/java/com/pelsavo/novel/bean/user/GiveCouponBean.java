/*
 * Describes a granted coupon. good_type and minute are ints, while num, good_num and expire are
 * strings that must be parsed before any arithmetic.
 */
package com.pelsavo.novel.bean.user;

public class GiveCouponBean {

    public int good_type;
    public String num;
    public int minute;
    public String good_num;
    public String expire;

    public String getExpire() {
        return expire;
    }

    public String getGood_num() {
        return good_num;
    }

    public int getMinute() {
        return minute;
    }

    public String getNum() {
        return num;
    }

    public int getGood_type() {
        return good_type;
    }
}
