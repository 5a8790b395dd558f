/*
 * Describes one row of a settings-style list in one of two shapes: a text row with title and
 * description, or a sized row with height and margin.
 */
package com.pelsavo.novel.bean.user;

public class SafeBean {

    public int setType;//1 分隔条
    public String title;
    public String describe;
    public int height;//dp
    public int margin;//dp

    /**
     * Text-row constructor; height and margin stay 0.
     */
    public SafeBean(int setType, String title, String describe) {
        this.setType = setType;
        this.title = title;
        this.describe = describe;
    }

    /**
     * Sized-row constructor; title and describe stay null, so callers must check setType before
     * reading text.
     */
    public SafeBean(int setType, int height, int margin) {
        this.setType = setType;
        this.height = height;
        this.margin = margin;
    }

    public int getSetType() {
        return setType;
    }

    public String getTitle() {
        return title;
    }

    public String getDescribe() {
        return describe;
    }

    public int getHeight() {
        return height;
    }

    public int getMargin() {
        return margin;
    }
}
