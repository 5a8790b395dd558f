package app.login.callbacks;

import android.view.View;

import com.pelsavo.novel.ui.login.LoginActivity;

/**
 * PURPOSE: Forward a click to the login activity
 * DOES: Delegates to activity invoker
 */
public class LoginClickListener implements View.OnClickListener {
    
    public final LoginActivity loginActivity;
    
    /**
     * PURPOSE: Create login click listener with activity reference
     * DOES: Store activity for callback delegation
     */
    public LoginClickListener(LoginActivity activity) {
        // Kept so each click reaches this activity; the listener holds the reference for as long
        // as the view keeps the listener.
        this.loginActivity = activity;
    }
    
    /**
     * PURPOSE: Handle click
     * DOES: Delegate to activity invoker method
     */
    @Override
    public void onClick(View v) {
        // The clicked view is ignored, so one instance can serve several views and all of them do
        // the same thing.
        LoginActivity.backToMain(loginActivity);
    }
}
