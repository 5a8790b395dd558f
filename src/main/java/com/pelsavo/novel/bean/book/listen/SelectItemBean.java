/*
 * Holds one option of a single-choice list: its display name and whether it is currently selected,
 * both readable and writable.
 */
package com.pelsavo.novel.bean.book.listen;

/**
 * 单选列表的一项
 */
public class SelectItemBean {
    public String name;
    public boolean selected;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
