package app.novel.login.view;

import app.mvp2.MvpDelegate;

import java.util.HashMap;

/**
 * Third-party login: exchange the WeChat code for a token, then log in.
 */
public interface UserBaseView<T> extends MvpDelegate<T> {
    void requestCode(String code);

    void login(HashMap<String, String> map);
}
