package app.login.callbacks;

import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.pelsavo.novel.ui.login.LoginActivity;

/**
 * PURPOSE: Send third-party login with token
 * DOES: Store token in activity and send login if the session is valid
 */
public class LoginTokenRunnable implements Runnable {
    
    public final LoginActivity.WeiboAuthListener listener;
    public final com.sina.weibo.sdk.auth.Oauth2AccessToken accessToken;
    
    /**
     * PURPOSE: Create token runnable with listener and access token
     * DOES: Store listener and token for processing
     */
    public LoginTokenRunnable(LoginActivity.WeiboAuthListener listener,
                             com.sina.weibo.sdk.auth.Oauth2AccessToken accessToken) {
        this.listener = listener;
        this.accessToken = accessToken;
    }
    
    /**
     * PURPOSE: Process token and send third-party login
     * DOES: Store token in activity and send login (type 4) if valid
     */
    @Override
    public void run() {
        // The token is stored before the check, so the activity keeps it even when the session is
        // not valid.
        listener.loginActivity.mAccessToken = accessToken;
        if (listener.loginActivity.mAccessToken.isSessionValid()) {
            // Runs only for a valid session; an invalid token sends nothing. The 4 and the empty
            // last argument are passed through as they stand.
            LoginActivity.sendThirdPartyLogin(
                listener.loginActivity,
                4,
                listener.loginActivity.mAccessToken.getToken(),
                listener.loginActivity.mAccessToken.getUid(),
                ""
            );
        }
    }
}
