/*
 * Long-press on the code widget clears the field, re-enters the paste string and moves the cursor
 * to the end.
 */
package app.ui.edit;

import android.view.View;

import com.pelsavo.novel.customview.ed.VerificationCodeEditText;

public class VerificationCodePasteListener implements View.OnLongClickListener {
    private final VerificationCodeEditText editText;

    public VerificationCodePasteListener(VerificationCodeEditText editText) {
        this.editText = editText;
    }

    @Override
    public boolean onLongClick(View v) {
        editText.editCodeNum.setText("");
        String paste = editText.getPasteString();
        // Feed one character at a time, as typing does, so every box gets filled.
        for (int i = 0; i < paste.length(); i++) {
            editText.editCodeNum.append(String.valueOf(paste.charAt(i)));
        }
        // Cursor goes after the last character, so further typing appends.
        editText.editCodeNum.setSelection(editText.editCodeNum.getText().toString().length());
        // Returning false leaves the long click unconsumed, so other long-click handling can still
        // run.
        return false;
    }
}
