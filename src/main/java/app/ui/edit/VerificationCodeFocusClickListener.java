/*
 * Tapping the code widget makes its editCodeNum field focusable, focuses it and asks the input
 * method to show the soft keyboard for it.
 */
package app.ui.edit;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.pelsavo.novel.customview.ed.VerificationCodeEditText;

public class VerificationCodeFocusClickListener implements View.OnClickListener {
    private final VerificationCodeEditText editText;

    public VerificationCodeFocusClickListener(VerificationCodeEditText editText) {
        this.editText = editText;
    }

    @Override
    public void onClick(View v) {
        // Both flags are set before requestFocus, which does nothing for a view that is not
        // focusable in touch mode.
        editText.editCodeNum.setFocusable(true);
        editText.editCodeNum.setFocusableInTouchMode(true);
        editText.editCodeNum.requestFocus();

        InputMethodManager inputManager = (InputMethodManager) editText.context.getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.showSoftInput(editText.editCodeNum, 0);
    }
}
