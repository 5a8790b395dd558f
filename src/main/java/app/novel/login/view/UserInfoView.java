/*
 * Declares a view that shows a user's details and reacts to logout, extending CompletionListener.
 */
package app.novel.login.view;

import app.mvp2.CompletionListener;

import com.pelsavo.novel.bean.login.UserInfoBean;

public interface UserInfoView extends CompletionListener {
    void showUserInfoDetail(UserInfoBean userInfo);

    void showLogout();

}
