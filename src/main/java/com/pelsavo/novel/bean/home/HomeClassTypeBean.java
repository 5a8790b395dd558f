/*
 * Pairs a string id with a display name for one home class type.
 */
package com.pelsavo.novel.bean.home;

public class HomeClassTypeBean {

    public String id;
    public String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
