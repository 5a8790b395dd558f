/*
 * Presenter for phone verification-code login. getCode asks a PhoneCodeContract to send a code to
 * the given phone number. loginByCode then posts the user's form map. It uses the same login
 * endpoint as LoginPrecenter but with its own type token and callback. Each of these holds this
 * presenter, so results flow back to the UserInfoView.
 */
package com.pelsavo.novel.precenter.login;

import presenter.login.VerifyCodeHttpCallback;
import presenter.login.VerifyCodeUserInfoTypeToken;
import presenter.login.VerifyCodeViewCallback;
import app.novel.login.view.UserInfoView;
import app.novel.login.view.UserListBaseView;
import app.login.PhoneCodeContract;
import app.login.PhonePresenter;

import com.privalix.baseapplib.mp.BasePresenter;
import com.pelsavo.novel.http.HttpCall;
import com.pelsavo.novel.http.HttpContents;

import java.util.HashMap;

public class VerficationCodePrecenter extends BasePresenter<UserInfoView> implements UserListBaseView<UserInfoView> {

    /**
     * Public and created eagerly, so getCode always has a model to call.
     */
    public PhoneCodeContract codeModel = new PhonePresenter();

    @Override
    public void getCode(String phone) {
        codeModel.requestCode(phone, new VerifyCodeViewCallback(this));
    }

    @Override
    public void loginByCode(HashMap<String, String> map) {
        // The caller builds the whole map, presumably including the phone and the received code;
        // nothing is added here.
        HttpCall.create().xutilsPost(map,
                HttpContents.LOGIN_URL,
                new VerifyCodeUserInfoTypeToken(this),
                new VerifyCodeHttpCallback(this));
    }

}
