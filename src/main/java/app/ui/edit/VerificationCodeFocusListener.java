/*
 * Shows one imgCode marker when the code field gains focus and hides all four when it loses focus.
 * The marker's index equals the number of characters already entered, which is the next box to
 * fill.
 */
package app.ui.edit;

import android.view.View;

import com.pelsavo.novel.customview.ed.VerificationCodeEditText;

public class VerificationCodeFocusListener implements View.OnFocusChangeListener {
    private final VerificationCodeEditText editText;

    public VerificationCodeFocusListener(VerificationCodeEditText editText) {
        this.editText = editText;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Lengths 0 to 3 pick imgCode0 to imgCode3, e.g. two typed characters show imgCode2;
        // length 4 or more matches no case, so no marker changes.
        if (hasFocus) {
            int num = editText.editCodeNum.getText().toString().length();
            switch (num) {
                case 0:
                    editText.imgCode0.setVisibility(View.VISIBLE);
                    break;
                case 1:
                    editText.imgCode1.setVisibility(View.VISIBLE);
                    break;
                case 2:
                    editText.imgCode2.setVisibility(View.VISIBLE);
                    break;
                case 3:
                    editText.imgCode3.setVisibility(View.VISIBLE);
                    break;
            }
        } else {
            // 此处为失去焦点时的处理内容
            editText.imgCode0.setVisibility(View.INVISIBLE);
            editText.imgCode1.setVisibility(View.INVISIBLE);
            editText.imgCode2.setVisibility(View.INVISIBLE);
            editText.imgCode3.setVisibility(View.INVISIBLE);
        }
    }
}
