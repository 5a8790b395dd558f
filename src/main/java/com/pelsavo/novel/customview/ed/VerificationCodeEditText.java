/*
 * Builds a code entry from one hidden EditText and four digit cells, each with a text view, a
 * cursor image and an underline image, all inflated from one layout. Typing, focus changes, long
 * presses and clicks on the whole layout go to helper listeners that receive this view and can
 * reach its public fields. OnInputListener passes each text change, and OnInputOk passes a code
 * string. getPasteString reduces the clipboard text to at most four digits.
 */
package com.pelsavo.novel.customview.ed;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.ui.edit.VerificationCodeFocusClickListener;
import app.ui.edit.VerificationCodeFocusListener;
import app.ui.edit.VerificationCodePasteListener;
import app.ui.edit.VerificationCodeTextWatcher;

import com.pelsavo.novel.R;

/**
 * 4 位验证码输入框：隐藏的输入框接收数字，4 个格子逐位显示，光标与下划线随输入移动
 */
public class VerificationCodeEditText extends RelativeLayout {
    public final String TAG = "VerificationCodeEditText";
    public Context context;
    public EditText editCodeNum;
    public TextView tvCode0, tvCode1, tvCode2, tvCode3;
    public ImageView imgCode0, imgCode1, imgCode2, imgCode3;
    public ImageView myiv0, myiv1, myiv2, myiv3;
    public OnInputListener onInputListener;

    public VerificationCodeEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        // Passing this as the root attaches the inflated views to this layout, so the findViewById
        // calls below can find them.
        LayoutInflater.from(context).inflate(R.layout.verification_code_edit_layout, this);
        editCodeNum = findViewById(R.id.verification_code_num_ed);
        tvCode0 = findViewById(R.id.verification_code_tv0);
        tvCode1 = findViewById(R.id.verification_code_tv1);
        tvCode2 = findViewById(R.id.verification_code_tv2);
        tvCode3 = findViewById(R.id.verification_code_tv3);
        imgCode0 = findViewById(R.id.verification_code_cursor0);
        imgCode1 = findViewById(R.id.verification_code_cursor1);
        imgCode2 = findViewById(R.id.verification_code_cursor2);
        imgCode3 = findViewById(R.id.verification_code_cursor3);
        myiv0 = findViewById(R.id.verification_code_line0);
        myiv1 = findViewById(R.id.verification_code_line1);
        myiv2 = findViewById(R.id.verification_code_line2);
        myiv3 = findViewById(R.id.verification_code_line3);
        editCodeNum.addTextChangedListener(new VerificationCodeTextWatcher(this));
        editCodeNum.setOnFocusChangeListener(new VerificationCodeFocusListener(this));
        editCodeNum.setOnLongClickListener(new VerificationCodePasteListener(this));
        // A click anywhere on the layout goes to the focus click listener rather than to the
        // hidden field.
        setOnClickListener(new VerificationCodeFocusClickListener(this));
    }

    public EditText getEditCodeNum() {
        return editCodeNum;
    }

    public void setOnInputListener(OnInputListener onInputListener) {
        this.onInputListener = onInputListener;
    }

    public String getPasteString() {
        ClipData clip = ((ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip();
        // An empty clipboard, or a first item with no text, yields an empty string.
        if (clip == null || clip.getItemCount() == 0 || clip.getItemAt(0).getText() == null) {
            return "";
        }
        // Every non-digit is removed, then at most four digits are kept, e.g. "Code: 12-3456"
        // becomes 123456 and then 1234.
        String text = clip.getItemAt(0).getText().toString().replaceAll("\\D", "");
        return text.length() > 4 ? text.substring(0, 4) : text;
    }

    public interface OnInputListener {
        void OnEdittextChange(CharSequence charSequence, int start, int before, int count);

        void OnInputOk(String code);
    }
}
