/*
 * Describes one row of a user settings list, tagged by setType.
 */
package com.pelsavo.novel.bean.user;

public class UserSetBean {

    public int setType;//7 分隔条，6 按钮，其余为条目
    public String title;
    public String describe;

    /**
     * Builds a row from its type alone; title and describe stay null.
     */
    public UserSetBean(int setType) {
        this.setType = setType;
    }

    public UserSetBean(int setType, String title, String describe) {
        this.setType = setType;
        this.title = title;
        this.describe = describe;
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
}
