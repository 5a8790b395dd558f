package app.login.callbacks;

import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;

import com.pelsavo.novel.ui.login.VerificationCodeActivity;

/**
 * PURPOSE: Handle login button touch events for press feedback
 * DOES: Set button background alpha based on touch state
 */
public class CodeButtonTouchListener implements View.OnTouchListener {

    public final VerificationCodeActivity verificationActivity;

    /**
     * PURPOSE: Create code button touch listener
     * DOES: Store reference to verification activity
     */
    public CodeButtonTouchListener(VerificationCodeActivity activity) {
        this.verificationActivity = activity;
    }

    /**
     * PURPOSE: Handle touch events to change button alpha
     * TRIGGERS: Called on touch down/up/cancel events for login button
     * DOES: Set alpha 80 on ACTION_DOWN, restore to 255 on ACTION_UP or ACTION_CANCEL
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {

            case MotionEvent.ACTION_DOWN:
                // mutate() gives this button its own drawable state, so changing the alpha does
                // not also fade other views that share the same background.
                Drawable mBackground = VerificationCodeActivity.getLoginBtn(verificationActivity).getBackground().mutate();
                // 80 of 255 is about 31% opacity, which shows the pressed state.
                mBackground.setAlpha(80);
                VerificationCodeActivity.getLoginBtn(verificationActivity).setBackgroundDrawable(mBackground);
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                Drawable mBackground2 = VerificationCodeActivity.getLoginBtn(verificationActivity).getBackground().mutate();
                // 255 is full opacity, which returns the button to its unpressed look.
                mBackground2.setAlpha(255);
                VerificationCodeActivity.getLoginBtn(verificationActivity).setBackgroundDrawable(mBackground2);
                break;
        }
        // Returning false leaves the event unconsumed, so the button's click handling still runs
        // after the fade.
        return false;
    }
}
