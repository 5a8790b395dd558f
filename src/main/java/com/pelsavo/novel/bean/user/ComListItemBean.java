/*
 * Describes one list row with three text fields, an image id and three int display codes. All of
 * them are public fields mirrored by accessors.
 */
package com.pelsavo.novel.bean.user;

public class ComListItemBean {
    public String name;//item名
    public String msg;//item信息
    public String des;//item描述
    /**
     * Held as an int id, and nothing here checks that it resolves to an image.
     */
    public int imageid;

    /**
     * The codes are plain ints. Any value is accepted, so one outside the listed cases is stored
     * unchanged.
     */
    public int redType=0;//0没有红点；1有红点不显示数量
    public int msgType=0;// 0不显示文字颜色黑色，1显示文字颜色灰色   2显示文字颜色蓝色

    /**
     * Like redType and msgType, it starts at 0 and changes only through its setter or direct
     * assignment.
     */
    public int lineHeight=0;//0显示一般 1上边大高度

    public String getDes() {
        return des;
    }

    public int getImageid() {
        return imageid;
    }

    public int getLineHeight() {
        return lineHeight;
    }

    public String getMsg() {
        return msg;
    }

    public int getMsgType() {
        return msgType;
    }

    public String getName() {
        return name;
    }

    public int getRedType() {
        return redType;
    }

    public void setDes(String des) {
        this.des = des;
    }

    public void setImageid(int imageid) {
        this.imageid = imageid;
    }

    public void setLineHeight(int lineHeight) {
        this.lineHeight = lineHeight;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setMsgType(int msgType) {
        this.msgType = msgType;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRedType(int redType) {
        this.redType = redType;
    }
}
