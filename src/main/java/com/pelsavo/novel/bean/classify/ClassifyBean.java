/*
 * Groups classification data into two lists: tabs as int key and text pairs, and ClassifyTypeBean
 * entries. Either list stays null until it is filled.
 */
package com.pelsavo.novel.bean.classify;

import java.util.ArrayList;

public class ClassifyBean {

    public ArrayList<TabBean> tab;
    public ArrayList<ClassifyTypeBean> type;

    public ArrayList<TabBean> getTab() {
        return tab;
    }

    public ArrayList<ClassifyTypeBean> getType() {
        return type;
    }

    /**
     * One tab, made of an int key paired with its display text.
     */
    public static class TabBean {
        public int key;
        public String val;

        public int getKey() {
            return key;
        }

        public String getVal() {
            return val;
        }
    }
}
