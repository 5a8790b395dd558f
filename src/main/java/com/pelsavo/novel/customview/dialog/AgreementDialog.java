/*
 * A dialog whose message holds two tappable bracketed titles, each passing a different key to
 * ComWebviewActivity.invoke, plus agree and disagree buttons whose listeners receive this dialog.
 * onCreate builds the styled text with spans over character ranges, then sets the window to three
 * quarters of the screen's short side with wrapped height. Touching outside does not cancel it,
 * and the search key is consumed. agreementCallBack stays null until setAgreementCallBack runs;
 * because the listeners get the dialog, they can reach it.
 */
package com.pelsavo.novel.customview.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.dialog.listener.AgreementAgreeClick;
import app.dialog.listener.AgreementDisagreeClick;
import app.nav.ScreenHelper;

import com.pelsavo.novel.R;
import com.pelsavo.novel.ui.web.ComWebviewActivity;

/**
 * 用户协议dialog
 */
public class AgreementDialog extends Dialog {

    public Context context;
    public TextView desTv;
    public AgreementCallBack agreementCallBack;

    public AgreementDialog(Context context) {
        super(context, R.style.Mydialog);
        this.context = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.agreement_dialog_layout);
        setCanceledOnTouchOutside(false);

        desTv = findViewById(R.id.agreement_dialog_des_tv);
        TextView tongyi, jujue;
        tongyi = findViewById(R.id.agreem_dialog_tongyi_tv);
        jujue = findViewById(R.id.agreem_dialog_no_tv);

        // The ranges below depend on this exact text: the prefix is 24 characters, so 《用户协议》
        // covers 24 to 30 and 《隐私政策》 covers 31 to 37. The second range is recomputed from the
        // pieces, but the first is written as 24 and 30, so editing the prefix moves only the
        // second.
        String des = "有缘千里来相会，你终究还是来了，你需要阅读并同意" + "《" + "用户协议" + "》" + "和" +"《" + "隐私政策" + "》" + "方可继续使用本产品提供的阅读服务。";
        SpannableString content = new SpannableString(des);
        // Only the user-agreement title gets an UnderlineSpan; both titles get a clickable span
        // and the fe7033 color.
        content.setSpan(new UnderlineSpan(), 24, 30, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);

        content.setSpan(new UserAgreementSpan(), 24, 30, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        content.setSpan(new PrivacyPolicySpan(),
                ("有缘千里来相会，你终究还是来了，你需要阅读并同意" + "《" + "用户协议" + "》" + "和").length(),
                ("有缘千里来相会，你终究还是来了，你需要阅读并同意" + "《" + "用户协议" + "》" + "和" + "《" + "隐私政策" + "》").length(),
                Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        content.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.fe7033)), 24, 30, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        content.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.fe7033)),
                ("有缘千里来相会，你终究还是来了，你需要阅读并同意" + "《" + "用户协议" + "》" + "和").length(),
                ("有缘千里来相会，你终究还是来了，你需要阅读并同意" + "《" + "用户协议" + "》" + "和" + "《" + "隐私政策" + "》").length(),
                Spanned.SPAN_EXCLUSIVE_INCLUSIVE);

        // LinkMovementMethod routes taps on the text to the ClickableSpans; without it the titles
        // would not respond.
        desTv.setMovementMethod(LinkMovementMethod.getInstance());//响应点击事件
        desTv.setText(content);
        // An alpha of 00 makes the tap highlight fully transparent, so a pressed title shows no
        // background.
        desTv.setHighlightColor(Color.parseColor("#00FFFFFF"));

        // Both buttons receive the dialog itself, which gives their listeners access to
        // agreementCallBack and to dismissing it.
        tongyi.setOnClickListener(new AgreementAgreeClick(this));

        jujue.setOnClickListener(new AgreementDisagreeClick(this));
        setCanceledOnTouchOutside(false);
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // The width is three quarters of screenShortSide, truncated by the int cast; for example,
        // 1080 gives 810.
        lp.width = (int) (ScreenHelper.getInstance(context).screenShortSide / 4.0f * 3.0f);
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.windowAnimations = R.style.MyDialogAnimation;
        dialogWindow.setAttributes(lp);
    }

    public void setAgreementCallBack(AgreementCallBack agreementCallBack) {
        this.agreementCallBack = agreementCallBack;
    }

    public interface AgreementCallBack {
        void agreementOnCallBack(int key);
    }


    private class UserAgreementSpan extends ClickableSpan {

        @Override
        public void onClick(View widget) {
            // Passing 1 here and 2 in PrivacyPolicySpan is the only thing that tells the two
            // targets apart.
            ComWebviewActivity.invoke(context, 1);
        }

        @Override
        public void updateDrawState(@NonNull TextPaint ds) {
            super.updateDrawState(ds);
            ds.setUnderlineText(false);    // 去掉下划线
        }
    }

    private class PrivacyPolicySpan extends ClickableSpan {

        @Override
        public void onClick(View widget) {
            ComWebviewActivity.invoke(context, 2);

        }
        @Override
        public void updateDrawState(@NonNull TextPaint ds) {
            super.updateDrawState(ds);
            ds.setUnderlineText(false);    // 去掉下划线
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, @NonNull KeyEvent event) {
        // Returns true to consume the search key; every other key returns false here without
        // calling the superclass.
        if(keyCode==KeyEvent.KEYCODE_SEARCH){
            return true ;
        }
        return false;
    }
}
