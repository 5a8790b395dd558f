/*
 * A dialog that repeats the agreement requirement with the same two tappable titles and a single
 * acknowledge button, whose listener receives this dialog. onCreate builds styled text whose span
 * ranges all come from string lengths, then sets the window to three quarters of the screen's
 * short side with wrapped height. Outside touches do not cancel it, and the search key is
 * consumed. agreementCallBack stays null until setAgreementCallBack runs.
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

import app.dialog.listener.AgreementTipConfirmClick;
import app.nav.ScreenHelper;

import com.pelsavo.novel.R;
import com.pelsavo.novel.ui.web.ComWebviewActivity;

public class AgreementTipDialog extends Dialog {

    public Context context;
    public TextView desTv;
    public AgreementCallBack agreementCallBack;

    public AgreementTipDialog(Context context) {
        super(context, R.style.Mydialog);
        this.context = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_agreement_tips);
        setCanceledOnTouchOutside(false);

        desTv = findViewById(R.id.tvAgreementTipsContent);

        // The prefix is 19 characters, so 《用户协议》 covers 19 to 25 and 《隐私政策》 covers 26 to 32. Every
        // range below is recomputed from literal pieces, so those pieces have to stay identical to
        // this string.
        String contentTxt = "根据国家相关法律要求，您必须阅读并同意" + "《" + "用户协议" + "》" + "和" + "《" + "隐私政策" + "》" + "才能继续使用应用服务哦〜";
        SpannableString content = new SpannableString(contentTxt);
        // The underline goes only on the user-agreement title; both titles get a clickable span
        // and the fe7033 color.
        content.setSpan(new UnderlineSpan(), "根据国家相关法律要求，您必须阅读并同意".length(), "根据国家相关法律要求，您必须阅读并同意《用户协议》".length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);

        content.setSpan(new UserAgreementSpan(), "根据国家相关法律要求，您必须阅读并同意".length(), "根据国家相关法律要求，您必须阅读并同意《用户协议》".length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        content.setSpan(new PrivacyPolicySpan(),
                ("根据国家相关法律要求，您必须阅读并同意" + "《" + "用户协议" + "》" + "和").length(),
                ("根据国家相关法律要求，您必须阅读并同意" + "《" + "用户协议" + "》" + "和" + "《" + "隐私政策" + "》").length(),
                Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        content.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.fe7033)), "根据国家相关法律要求，您必须阅读并同意".length(), "根据国家相关法律要求，您必须阅读并同意《用户协议》".length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        content.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.fe7033)),
                ("根据国家相关法律要求，您必须阅读并同意" + "《" + "用户协议" + "》" + "和").length(),
                ("根据国家相关法律要求，您必须阅读并同意" + "《" + "用户协议" + "》" + "和" + "《" + "隐私政策" + "》").length(),
                Spanned.SPAN_EXCLUSIVE_INCLUSIVE);

        // Without LinkMovementMethod, taps would never reach the ClickableSpans.
        desTv.setMovementMethod(LinkMovementMethod.getInstance());//响应点击事件
        desTv.setText(content);
        // The alpha of 00 hides the highlight drawn behind a pressed title.
        desTv.setHighlightColor(Color.parseColor("#00FFFFFF"));

        // tvKnow is the only button, and its listener gets the dialog, so it can reach
        // agreementCallBack.
        findViewById(R.id.tvKnow).setOnClickListener(new AgreementTipConfirmClick(this));

        setCanceledOnTouchOutside(false);
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // Three quarters of screenShortSide, truncated; for example, 1080 gives 810.
        lp.width = (int) (ScreenHelper.getInstance(context).screenShortSide / 4.0f * 3.0f);
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.windowAnimations = R.style.MyDialogAnimation;
        dialogWindow.setAttributes(lp);
    }

    public void setAgreementCallBack(AgreementCallBack agreementCallBack) {
        this.agreementCallBack = agreementCallBack;
    }

    public interface AgreementCallBack {
        /**
         * Takes no argument, unlike the keyed callback in AgreementDialog; this dialog has only
         * one button.
         */
        void callBack();
    }


    private class UserAgreementSpan extends ClickableSpan {

        @Override
        public void onClick(View widget) {
            // Key 1 opens the user-agreement target, while PrivacyPolicySpan passes 2.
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
        // Only the search key is consumed; all other keys return false without reaching the
        // superclass.
        if(keyCode==KeyEvent.KEYCODE_SEARCH){
            return true ;
        }
        return false;
    }
}
