// Stand-in for the Weibo SDK's WbAuthListener (com.sina.weibo.sdk.auth): the outcome of an authorisation.
package com.sina.weibo.sdk.auth;

public interface WbAuthListener {
    void onSuccess(Oauth2AccessToken token);

    void cancel();

    void onFailure(WbConnectErrorMessage errorMessage);
}
