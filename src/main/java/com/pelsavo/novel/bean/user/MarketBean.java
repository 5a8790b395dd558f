/*
 * Carries a single url string, read through its only getter.
 */
package com.pelsavo.novel.bean.user;

public class MarketBean {

    public String url;

    public String getUrl() {
        return url;
    }
}
