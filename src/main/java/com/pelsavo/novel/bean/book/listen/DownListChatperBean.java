/*
 * Plain holder for one group of listening chapters shown in a download list, with display fields
 * and the ListenAudioBean entries that make up the group.
 */
package com.pelsavo.novel.bean.book.listen;

import java.util.ArrayList;

/**
 * 下载列表的一组章节（每组十章），状态同 ListenAudioBean.downstate
 */
public class DownListChatperBean {
    public String name;
    public String size;
    public int longtime;
    public int downstate;
    public int downPross;
    /**
     * Starts as an empty list, so callers can add chapters without a null check;
     * getListenAudioBeans returns this same list, not a copy.
     */
    public ArrayList<ListenAudioBean> listenAudioBeans = new ArrayList<>();

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public int getLongtime() {
        return longtime;
    }

    public void setLongtime(int longtime) {
        this.longtime = longtime;
    }

    public int getDownstate() {
        return downstate;
    }

    public void setDownstate(int downstate) {
        this.downstate = downstate;
    }

    public int getDownPross() {
        return downPross;
    }

    public void setDownPross(int downPross) {
        this.downPross = downPross;
    }

    public ArrayList<ListenAudioBean> getListenAudioBeans() {
        return listenAudioBeans;
    }
}
