/*
 * Pairs an unread count with a list of MessageBean items. The count is stored separately, so
 * nothing here keeps it matching the list size.
 */
package com.pelsavo.novel.bean.user;

import java.util.ArrayList;

public class NoticeBean {
    public int no_read;
    public ArrayList<MessageBean> list;

    public ArrayList<MessageBean> getList() {
        return list;
    }

    public int getNo_read() {
        return no_read;
    }

    public void setList(ArrayList<MessageBean> list) {
        this.list = list;
    }

    public void setNo_read(int no_read) {
        this.no_read = no_read;
    }
}
