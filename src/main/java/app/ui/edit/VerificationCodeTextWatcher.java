/*
 * Mirrors the single code field into four boxes tvCode0 to tvCode3. Each change writes the newest
 * character into its box, moves the visible imgCode marker to the next box and shows one myiv
 * image per filled position. At four characters every box is refreshed, all markers are hidden and
 * OnInputOk gets the code. Only onTextChanged does work.
 */
package app.ui.edit;

import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;

import com.pelsavo.novel.customview.ed.VerificationCodeEditText;

public class VerificationCodeTextWatcher implements TextWatcher {

    private final VerificationCodeEditText editText;

    public VerificationCodeTextWatcher(VerificationCodeEditText editText) {
        this.editText = editText;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (s.length() > 0) {
            Log.d(editText.TAG, s.toString());
            char[] code = {0, 0, 0, 0};
            String sCode = s.toString();
            int end = sCode.length();
            // Over four characters, it returns before any box update and before OnEdittextChange,
            // so the listener hears nothing of that change.
            if (end > 4) {
                return;
            }
            code = sCode.toCharArray();
            // Lengths 1 to 3 write only the box at index length minus 1. E.g. a third character
            // sets tvCode2, clears tvCode3 and shows imgCode3; deleting back to two rewrites
            // tvCode1 and clears tvCode2.
            switch (end) {
                case 1:
                    String tmpStr = code[0] + "";
                    if (tmpStr != null) {
                        editText.tvCode0.setText(code[0] + "");
                        editText.tvCode1.setText("");
                        editText.imgCode1.setVisibility(View.VISIBLE);
                        editText.imgCode0.setVisibility(View.INVISIBLE);
                        editText.imgCode2.setVisibility(View.INVISIBLE);
                        editText.myiv0.setVisibility(View.VISIBLE);
                        editText.myiv1.setVisibility(View.GONE);
                        editText.myiv2.setVisibility(View.GONE);
                        editText.myiv3.setVisibility(View.GONE);
                    }
                    break;
                case 2:
                    String tmpStr1 = code[1] + "";
                    if (tmpStr1 != null) {
                        editText.tvCode1.setText(code[1] + "");
                        editText.tvCode2.setText("");
                        editText.imgCode2.setVisibility(View.VISIBLE);
                        editText.imgCode1.setVisibility(View.INVISIBLE);
                        editText.imgCode3.setVisibility(View.INVISIBLE);
                        editText.myiv0.setVisibility(View.VISIBLE);
                        editText.myiv1.setVisibility(View.VISIBLE);
                        editText.myiv2.setVisibility(View.GONE);
                        editText.myiv3.setVisibility(View.GONE);
                    }
                    break;
                case 3:
                    String tmpStr2 = code[2] + "";
                    if (tmpStr2 != null) {
                        editText.tvCode2.setText(code[2] + "");
                        editText.tvCode3.setText("");
                        editText.imgCode3.setVisibility(View.VISIBLE);
                        editText.imgCode2.setVisibility(View.INVISIBLE);
                        editText.myiv0.setVisibility(View.VISIBLE);
                        editText.myiv1.setVisibility(View.VISIBLE);
                        editText.myiv2.setVisibility(View.VISIBLE);
                        editText.myiv3.setVisibility(View.GONE);
                    }
                    break;
                // Unlike the shorter cases, all four boxes are rewritten from the full text.
                case 4:
                    String tmpStr3 = code[3] + "";
                    if (tmpStr3 != null) {
                        editText.tvCode0.setText(code[0] + "");
                        editText.tvCode1.setText(code[1] + "");
                        editText.tvCode2.setText(code[2] + "");
                        editText.tvCode3.setText(code[3] + "");
                        editText.imgCode3.setVisibility(View.INVISIBLE);
                        editText.imgCode1.setVisibility(View.INVISIBLE);
                        editText.imgCode0.setVisibility(View.INVISIBLE);
                        editText.imgCode2.setVisibility(View.INVISIBLE);
                        editText.myiv0.setVisibility(View.VISIBLE);
                        editText.myiv1.setVisibility(View.VISIBLE);
                        editText.myiv2.setVisibility(View.VISIBLE);
                        editText.myiv3.setVisibility(View.VISIBLE);
                        // Fires on every change that leaves exactly four characters, e.g. again
                        // after deleting and retyping the last one.
                        if (editText.onInputListener != null) {
                            editText.onInputListener.OnInputOk(sCode);
                        }
                    }
                    break;
            }
        } else {
            // Only tvCode0 is cleared here; tvCode1 to tvCode3 were cleared by the per-length
            // cases as characters were removed one by one.
            editText.tvCode0.setText("");
            editText.imgCode0.setVisibility(View.VISIBLE);
            editText.imgCode1.setVisibility(View.INVISIBLE);

            editText.myiv0.setVisibility(View.GONE);
            editText.myiv1.setVisibility(View.GONE);
            editText.myiv2.setVisibility(View.GONE);
            editText.myiv3.setVisibility(View.GONE);
        }
        // Reached for every change of length 0 to 4, after the boxes are updated.
        if (editText.onInputListener != null) {
            editText.onInputListener.OnEdittextChange(s, start, before, count);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
