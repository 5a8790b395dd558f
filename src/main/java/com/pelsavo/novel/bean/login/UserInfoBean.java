/*
 * Holds one user's account data: identifiers and token, profile fields, balances, phone and
 * preference values. Setters exist only for uid, token, dev, type and attribution, so other code
 * can update those in place. Every other field is read through a getter or its public field. score
 * is an int but money is a string, so money has to be parsed before any arithmetic.
 */
package com.pelsavo.novel.bean.login;

public class UserInfoBean {

    public String uid;
    public String token;
    public String dev;
    public int type; //2 = VIP
    public String nick_name;
    public String avatar;
    public int sex;
    public int score; //金币
    public String money;
    /**
     * Stored as an int here, while PreferenBean keeps a field of the same name as a string, so
     * moving a value between the two needs a conversion.
     */
    public int attribution;
    public String tags;
    public String phone;

    public String getAvatar() {
        return avatar;
    }

    public String getDev() {
        return dev;
    }

    public String getMoney() {
        return money;
    }

    public String getNick_name() {
        return nick_name;
    }

    public int getScore() {
        return score;
    }

    public int getSex() {
        return sex;
    }

    public String getToken() {
        return token;
    }

    public int getType() {
        return type;
    }

    public String getUid() {
        return uid;
    }

    public void setAttribution(int attribution) {
        this.attribution = attribution;
    }

    public void setDev(String dev) {
        this.dev = dev;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public int getAttribution() {
        return attribution;
    }

    public String getPhone() {
        return phone;
    }

    public String getTags() {
        return tags;
    }
}
