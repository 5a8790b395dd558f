/*
 * Gathers every field a popup can use into one flat object: book data, a button caption, an image,
 * a link_url and a route, a login flag, and reminder times with their text. All fields are
 * getter-only.
 */
package com.pelsavo.novel.bean.user;

/**
 * 弹窗详情。popup_type：1 推荐书籍，2 日历提醒，3 网页链接，4 福利页，7 H5 路由
 */
public class ReDialogDataBean {

    public int id;
    public int popup_type;
    public int book_id;
    public String book_name;
    public String author;
    public String intro;
    public String btn_copy;
    public String img;
    public String link_url;
    public String route;
    public int isLogin;
    /**
     * An array, so several reminder times can be given. It is null when absent. The getter returns
     * this same array, so changes to it change the bean.
     */
    public long[] login_remind_time;
    public String remind_copy;

    public int getId() {
        return id;
    }

    public int getPopup_type() {
        return popup_type;
    }

    public int getBook_id() {
        return book_id;
    }

    public String getBook_name() {
        return book_name;
    }

    public String getAuthor() {
        return author;
    }

    public String getIntro() {
        return intro;
    }

    public String getBtn_copy() {
        return btn_copy;
    }

    public String getImg() {
        return img;
    }

    public String getLink_url() {
        return link_url;
    }

    public String getRoute() {
        return route;
    }

    public int getIsLogin() {
        return isLogin;
    }

    public long[] getLogin_remind_time() {
        return login_remind_time;
    }

    public String getRemind_copy() {
        return remind_copy;
    }
}
