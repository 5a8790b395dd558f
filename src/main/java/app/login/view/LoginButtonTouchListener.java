/*
 * Touch listener that gives a login button pressed feedback by dimming its background while a
 * finger is down and restoring full opacity on release or cancel.
 */
package app.login.view;

import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;

import com.pelsavo.novel.customview.login.LoginButtonView;

public class LoginButtonTouchListener implements View.OnTouchListener {
    public final LoginButtonView loginButtonView;

    public LoginButtonTouchListener(LoginButtonView loginButtonView) {
        this.loginButtonView = loginButtonView;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // mutate() gives this background its own state, so the alpha change does not
                // spread to other views sharing the same drawable.
                Drawable mDrawable = loginButtonView.btn.getBackground().mutate();
                mDrawable.setAlpha(80);
                loginButtonView.btn.setBackgroundDrawable(mDrawable);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                Drawable mDrawable1 = loginButtonView.btn.getBackground().mutate();
                mDrawable1.setAlpha(255);
                loginButtonView.btn.setBackgroundDrawable(mDrawable1);
                break;
            default:
                break;
        }
        // Returning false leaves the event unconsumed, so the button's normal click handling still
        // runs.
        return false;
    }
}
