/*
 * Contract for requesting a verification code for a phone number, with success, error and
 * completion reported through one callback.
 */
package app.login;

import app.oauth.OAuthCallback;

public  interface PhoneCodeContract
{
    //获取验证码的回调
    interface PhoneCodeCallback extends OAuthCallback
    {
        void onCodeSuccess();
    }
    //获取验证码
    void requestCode(String phone, PhoneCodeCallback tokenCallback);
}
