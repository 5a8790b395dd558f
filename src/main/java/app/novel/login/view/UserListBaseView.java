package app.novel.login.view;

import app.mvp2.MvpDelegate;

import java.util.HashMap;

/**
 * Phone login: request an SMS code, then log in with it.
 */
public interface UserListBaseView<T> extends MvpDelegate<T> {
    void getCode(String phone);

    void loginByCode(HashMap<String, String> map);
}
