package app.login.callbacks;

import com.pelsavo.novel.customview.ed.VerificationCodeEditText;
import com.pelsavo.novel.ui.login.VerificationCodeActivity;

/**
 * PURPOSE: Handle verification code input events
 * DOES: Delegates input callbacks to activity
 */
public class VerificationCodeInputListener implements VerificationCodeEditText.OnInputListener {

    public final VerificationCodeActivity verificationActivity;

    /**
     * PURPOSE: Create verification code input listener
     * DOES: Store activity reference for callback delegation
     */
    public VerificationCodeInputListener(VerificationCodeActivity activity) {
        this.verificationActivity = activity;
    }

    /**
     * PURPOSE: Handle text change events
     * TRIGGERS: Called when text in input field changes
     * DOES: Does nothing (no-op implementation)
     */
    @Override
    public void OnEdittextChange(CharSequence charSequence, int i, int i1, int i2) {
        // No-op: Empty event handler
    }

    /**
     * PURPOSE: Handle input completion event
     * TRIGGERS: Called when verification code input is complete
     * DOES: Delegate to activity setVerificationCode
     */
    @Override
    public void OnInputOk(String code) {
        // Only a finished code is forwarded, so the activity sees one call per completed entry and
        // not partial input.
        VerificationCodeActivity.setVerificationCode(verificationActivity, code);
    }
}
