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
        // Clearing first makes the paste replace the text instead of adding to it.
        editText.editCodeNum.setText("");
        editText.editCodeNum.setText(editText.getPasteString());
        editText.editCodeNum.setSelection(editText.editCodeNum.getText().toString().length());
        // Returning false leaves the long click unconsumed, so other long-click handling still
        // runs.
        return false;
    }
}
