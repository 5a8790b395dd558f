/*
 * Holds one named group of ClassifyListBean entries plus a selection flag, in public fields that
 * the matching getters and setters also read and write.
 */
package com.pelsavo.novel.bean.classify;

import java.util.ArrayList;

public class ClassifyTypeBean {

    /**
     * Starts false, so a new group reads as unselected until setChoose or direct assignment
     * changes it.
     */
    public boolean isChoose = false;
    public ArrayList<ClassifyListBean> list;
    public String name;

    public ArrayList<ClassifyListBean> getList() {
        return list;
    }

    public String getName() {
        return name;
    }

    public boolean isChoose() {
        return isChoose;
    }

    public void setChoose(boolean choose) {
        isChoose = choose;
    }

    public void setList(ArrayList<ClassifyListBean> list) {
        this.list = list;
    }

    public void setName(String name) {
        this.name = name;
    }

}
