/*
 * Holds attribution and tags as strings in public fields with getters only.
 */
package com.pelsavo.novel.bean.user;

public class PreferenBean {

    public String attribution;
    public String tags;

    public String getAttribution() {
        return attribution;
    }

    public String getTags() {
        return tags;
    }
}
