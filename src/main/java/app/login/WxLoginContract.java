/*
 * Contract for exchanging a WeChat authorization code for an access token, open id and union id
 * through a callback.
 */
package app.login;

import app.oauth.OAuthCallback;

//微信登录
public  interface WxLoginContract
{
    //获取token的回调
    interface WxTokenCallback extends OAuthCallback
    {
        void onTokenSuccess(String accessToken,String openId,String unionId);
    }
    //获取token
    void requestToken(String code, WxTokenCallback tokenCallback);
}
