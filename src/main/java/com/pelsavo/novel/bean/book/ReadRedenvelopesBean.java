/*
 * Holds one reading red-envelope offer: title, button tip, sender name and avatar, plus good_type
 * and give_type codes whose values are not interpreted here.
 */
package com.pelsavo.novel.bean.book;

public class ReadRedenvelopesBean {

    public int good_type;
    public String title;
    public String btn_tip;
    public String sender_name;
    public String sender_avatar;
    public int give_type;
    public int is_need_login; //1 = 需要登录

    public String getBtn_tip() {
        return btn_tip;
    }

    public int getGood_type() {
        return good_type;
    }

    public String getSender_avatar() {
        return sender_avatar;
    }

    public String getSender_name() {
        return sender_name;
    }

    public String getTitle() {
        return title;
    }

    public int getGive_type() {
        return give_type;
    }

    /**
     * Returns the raw int, so how any value other than 1 is treated is left to the caller.
     */
    public int getIs_need_login() {
        return is_need_login;
    }
}
