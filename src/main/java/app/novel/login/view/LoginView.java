/*
 * Declares a login view that shows user info and a login result carried as sourceId, bookId and
 * idCus strings.
 */
package app.novel.login.view;

import app.mvp2.CompletionListener;

import com.pelsavo.novel.bean.login.UserInfoBean;

public interface LoginView extends CompletionListener {

    void showUserInfo(UserInfoBean userInfo);

    void showLoginResult(String sourceId, String bookId, String idCus);

}
