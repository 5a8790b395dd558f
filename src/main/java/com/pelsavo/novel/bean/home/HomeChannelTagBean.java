/*
 * Wraps a single tag object whose two string lists, attr_1 and attr_2, hold channel tag values.
 * The wrapper and each list are null until filled.
 */
package com.pelsavo.novel.bean.home;

import java.util.ArrayList;

public class HomeChannelTagBean {

    public ChannelTagBean tag;

    public ChannelTagBean getTag() {
        return tag;
    }

    public static class ChannelTagBean {
        public ArrayList<String> attr_1;
        public ArrayList<String> attr_2;

        public ArrayList<String> getAttr_1() {
            return attr_1;
        }

        public ArrayList<String> getAttr_2() {
            return attr_2;
        }
    }
}
