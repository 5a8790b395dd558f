/*
 * Carries reading-page ad settings as public fields with plain getters and no setters; nothing
 * here derives or checks values, so any reading of the codes happens in callers.
 */
package com.pelsavo.novel.bean.book;

/**
 * ad/conf 的阅读页广告配置：ad 1 开广告（no_ad_time 之后），type 1 按页（每 p 页、从第 chapter 章起）2 按时间（t 秒），以及锁章 lock_start、推广 tj_start、红包章 red_bags
 */
public class AdvertisementName {
    public int ad;
    /**
     * no_ad_time is a String, unlike the int fields around it, so any numeric or time comparison
     * needs the caller to parse it first.
     */
    public String no_ad_time;
    public int no_ad_long;
    public int type;
    public int p;
    public int chapter;
    public int t;
    public int bottom_delay;
    public int bottom_t;
    public int ad_sleep;
    public int tj_start;
    public int lock_start;
    public int open_num;
    public String open_users;
    /**
     * getRed_bags returns this array itself, not a copy, so writes through it change the stored
     * config.
     */
    public int[] red_bags;

    public int getAd() {
        return ad;
    }

    public String getNo_ad_time() {
        return no_ad_time;
    }

    public int getNo_ad_long() {
        return no_ad_long;
    }

    public int getType() {
        return type;
    }

    public int getP() {
        return p;
    }

    public int getChapter() {
        return chapter;
    }

    public int getT() {
        return t;
    }

    public int getBottom_delay() {
        return bottom_delay;
    }

    public int getBottom_t() {
        return bottom_t;
    }

    public int getAd_sleep() {
        return ad_sleep;
    }

    public int getTj_start() {
        return tj_start;
    }

    public int getLock_start() {
        return lock_start;
    }

    public int getOpen_num() {
        return open_num;
    }

    public String getOpen_users() {
        return open_users;
    }

    public int[] getRed_bags() {
        return red_bags;
    }
}
