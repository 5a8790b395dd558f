/*
 * Presenter for the login screen with two paths. requestCode hands an authorization code to a
 * WxLoginContract to request a token. login posts a form map to the login endpoint. Each request
 * gets callbacks built around this presenter, so replies come back through it to the attached
 * LoginView.
 */
package com.pelsavo.novel.precenter.login;

import presenter.login.LoginHttpCallback;
import presenter.login.LoginUserInfoTypeToken;
import presenter.login.LoginViewCallback;
import app.novel.login.view.LoginView;
import app.novel.login.view.UserBaseView;
import app.login.WxLoginContract;
import app.login.WxLoginPresenter;

import com.privalix.baseapplib.mp.BasePresenter;
import com.pelsavo.novel.http.HttpCall;
import com.pelsavo.novel.http.HttpContents;

import java.util.HashMap;

public class LoginPrecenter extends BasePresenter<LoginView> implements UserBaseView<LoginView> {

    /**
     * Public and assigned at construction, so it can be swapped for another WxLoginContract before
     * requestCode is called.
     */
    public WxLoginContract loginModel = new WxLoginPresenter();

    @Override
    public void requestCode(String code) {
        loginModel.requestToken(code, new LoginViewCallback(this));
    }

    @Override
    public void login(HashMap<String, String> map) {
        // The map is posted as-is, without added fields. The type token and callback both receive
        // this presenter, which ties the response to this view.
        HttpCall.create().xutilsPost(map,
                HttpContents.LOGIN_URL,
                new LoginUserInfoTypeToken(this),
                new LoginHttpCallback(this));
    }

}
