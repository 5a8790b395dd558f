/*
 * Runs the second step of phone login: it takes the number from the intent, asks the presenter for
 * a code right away, and limits resends with a 60-second countdown. The countdown runs on a
 * background thread that decrements count and posts to a Handler, and the Handler updates the
 * resend button on the main thread; the volatile flag and countdownThread fields stop it. Code
 * input reaches verificationCode through an input listener, and submitting sends a phone-type
 * login. On success, showUserInfoDetail stores the session, posts LoginEvent type 7 so
 * LoginActivity closes, and opens the main page.
 */
package com.pelsavo.novel.ui.login;

import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import common.novel.app.events.LoginEvent;
import app.login.callbacks.VerificationCodeInputListener;
import app.login.callbacks.QqInstallCallback;
import app.login.callbacks.AgreementResultCallback;
import app.login.callbacks.CodeButtonTouchListener;
import app.login.callbacks.ShowKeyboardTask;
import app.nav.JumpRouter;
import app.core2.SystemInfoStore;
import app.core2.UserSession;
import app.core2.EventReporter;
import app.core2.RecommendDialogManager;
import app.events.IndexValueHolder;
import app.bean.placeholder.EmptyMarker;
import app.mvp.CreatePresenter;
import app.novel.login.view.UserInfoView;
import ad.config.AdConfigKeys;

import com.privalix.baseapplib.BaseApplication;
import com.pelsavo.novel.R;
import com.pelsavo.novel.app.BaseMvpActivity;
import com.pelsavo.novel.bean.login.UserInfoBean;
import com.pelsavo.novel.customview.dialog.AgreementDialog;
import com.pelsavo.novel.customview.dialog.ComTranslateDialog;
import com.pelsavo.novel.customview.ed.VerificationCodeEditText;
import com.pelsavo.novel.precenter.login.VerficationCodePrecenter;
import com.pelsavo.novel.ui.web.ComWebviewActivity;
import com.tencent.tauth.Tencent;

import org.greenrobot.eventbus.EventBus;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 用户登录
 */

@CreatePresenter(VerficationCodePrecenter.class)
public class VerificationCodeActivity extends BaseMvpActivity<UserInfoView,VerficationCodePrecenter> implements View.OnClickListener, UserInfoView {
    /**
     * Required: an empty value finishes the activity before any view is set up.
     */
    public String phone;
    public int tag =1;
    public TextView errorTv, contactTv;
    public CheckBox checkBox;
    public VerificationCodeEditText codeEdit;
    public TextView getCodeTv;

    /**
     * Shared by the countdown thread and the main thread; the loop runs only while it is true, and
     * it becomes false when the handler sees count 0 or in onDestroy.
     */
    public volatile boolean flag = true;

    /**
     * Identifies the current countdown; starting a new one makes any older thread exit its loop,
     * because the loop also requires countdownThread == this.
     */
    private volatile CountdownThread countdownThread;

    public CountdownHandler countHandler;

    public LinearLayout btn;
    public TextView btntxtTv, xieyiTv, yinsiTv;

    public ImageView loadIv;

    /**
     * Static, and it holds the activity only through a WeakReference, so queued messages do not
     * keep a closed screen in memory.
     */
    private static class CountdownHandler extends Handler {
        public final WeakReference<VerificationCodeActivity> activityRef;

        public CountdownHandler(VerificationCodeActivity activity) {
            this.activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            VerificationCodeActivity activity = activityRef.get();

            // count is read whenever the message is handled, so it may already have been
            // decremented by the thread. At 0 the flag is cleared, which ends the thread's loop on
            // its next check, and the resend button is enabled again.
            if (activity.count == 0) {

                activity.flag = false;
                activity.getCodeTv.setBackgroundResource(R.drawable.gradients_fe8540_fe6633_shape_22);
                activity.getCodeTv.setTextColor(activity.getResources().getColor(R.color.ffffff));
                activity.getCodeTv.setClickable(true);
                activity.getCodeTv.setText("重新获取");
            } else activity.getCodeTv.setText(activity.count + "s后重新获取");
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_verification_code_layout;
    }

    @Override
    public void initView2(Bundle savedInstanceState) {
        // A Tencent instance is created for the QQ contact flow offered by this screen.
        mTencent = Tencent.createInstance(AdConfigKeys.qqAppId, getApplicationContext());
        phone = getIntent().getStringExtra("phone");
        if (TextUtils.isEmpty(phone)){
            finish();
            return;
        }
        // The tag defaults to 1 when the extra is missing, as with LoginActivity.
        tag = getIntent().getIntExtra("mytag",1);
        initView();
        initData();

    }

    public final void initData() {
        errorTv.setVisibility(View.GONE);
        // The handler is created before the first getCode call, so the countdown started in
        // showLogout has a target.
        countHandler = new CountdownHandler(VerificationCodeActivity.this);
        codeEdit.setOnInputListener(new VerificationCodeInputListener(VerificationCodeActivity.this));
        getCodeTv.setOnClickListener(this);
        contactTv.setOnClickListener(this);
        findViewById(R.id.verification_back_iv).setOnClickListener(this);
        showLoadDialog("正在获取验证码...");
        // The first code is requested as soon as the screen opens; resends go through the button
        // click in onClick.
        getPresenter().getCode(phone);
        errorTv.setVisibility(View.GONE);
    }

    public final void initView() {
        TextView phoneTv = findViewById(R.id.verification_phone_tv);
        errorTv = findViewById(R.id.verfication_error_tv);
        contactTv = findViewById(R.id.verfication_lianxi_tv);
        checkBox = findViewById(R.id.check_box_login);
        checkBox.setChecked(true);
        codeEdit = findViewById(R.id.verfication_input_ed);
        getCodeTv = findViewById(R.id.verfication_getbtn_tv);
        // Shows the first 2 and last 3 characters of an 11-character number: 12345678901 becomes
        // 12****901. The number must be at least 8 characters long for the second substring.
        phoneTv.setText("已发送至 "+phone.substring(0,2)+"****"+phone.substring(8,phone.length()));
        btn = findViewById(R.id.vercode_login_btn);
        btntxtTv = findViewById(R.id.vercode_login_txt_btn);
        xieyiTv = findViewById(R.id.vercode__login_bxieyi_tv);
        yinsiTv =findViewById(R.id.vercode__login_yinsi_tv);
        loadIv = findViewById(R.id.vercode_login_load_iv);
        btn.setOnClickListener(this);
        xieyiTv.setOnClickListener(this);
        yinsiTv.setOnClickListener(this);
        loadIv.setVisibility(View.GONE);
        initLoginBtnTouch();
    }


    /**
     * Filled in from outside through setVerificationCode as digits are entered; the submit button
     * checks it before logging in.
     */
    public String verificationCode;
    @Override
    public void onError2(String msg) {
        super.onError2(msg);
        // Server or request errors appear inline; the resend and submit paths hide this text
        // again.
        errorTv.setText(msg);
        errorTv.setVisibility(View.VISIBLE);
    }

    @Override
    public void showLogout() {
        // Resets the countdown to 60 and disables the resend button; it is re-enabled when the
        // handler sees count reach 0.
        count = 60;
        getCodeTv.setBackgroundResource(R.drawable.f7f9fa_shape_22);
        getCodeTv.setTextColor(getResources().getColor(R.color.c989fa6));
        getCodeTv.setClickable(false);
        flag = true;
        // Focus and the keyboard move to the code field so the user can type the code immediately.
        focusEditAndShowKeyboard(codeEdit.getEditCodeNum());
        // Replacing the field makes any running countdown thread exit, so two threads never
        // decrement count together.
        countdownThread = new CountdownThread();
        countdownThread.start();
    }

    /**
     * 复制
     * @param code
     */
    public final void copyToClipboard(String code) {
        android.content.ClipboardManager clipboardManager = (android.content.ClipboardManager)
                getSystemService(Context.CLIPBOARD_SERVICE);
        // The clip has no label; only the plain text is stored.
        ClipData c = ClipData.newPlainText(null, code);
        clipboardManager.setPrimaryClip(c);
    }

    @Override
    public void complete() {
        super.complete();
        dismissLoadDialog();
        // Runs after every presenter request, successful or not, and restores the submit button
        // that was disabled before requestLogin.
        setBtnCanClick(true);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() ==R.id.verification_back_iv){
            finish();
        }else if (v.getId() ==R.id.verfication_lianxi_tv){
            ComTranslateDialog dialog = new ComTranslateDialog(VerificationCodeActivity.this);
            dialog.show();
            // The support QQ number from the device config is copied before the dialog text
            // confirms it; QqInstallCallback handles the dialog's follow-up.
            copyToClipboard(SystemInfoStore.getInstance().getDeviceBean().getKfqq());
            dialog.setDesText("QQ号已复制成功");
            dialog.setComTranslateCallBack(new QqInstallCallback(this));
        }else if (v.getId() ==R.id.verfication_getbtn_tv){
            // Manual resend: same request as in initData, with the old error text hidden.
            showLoadDialog("正在获取验证码...");
            getPresenter().getCode(phone);
            errorTv.setVisibility(View.GONE);
        }else if (v.getId() ==R.id.vercode__login_bxieyi_tv){
           ComWebviewActivity.invoke(VerificationCodeActivity.this,1);
        }else if (v.getId() ==R.id.vercode__login_yinsi_tv){
            ComWebviewActivity.invoke(VerificationCodeActivity.this,2);
        }else if (v.getId() ==R.id.vercode_login_btn){

            // Login requires the agreement box; if it is unchecked, AgreementDialog is shown and
            // its callback decides what happens next.
            if (!checkBox.isChecked()) {
                AgreementDialog dialog = new AgreementDialog(VerificationCodeActivity.this);
                dialog.show();
                dialog.setAgreementCallBack(new AgreementResultCallback(VerificationCodeActivity.this));
                return;
            }

            if (TextUtils.isEmpty(verificationCode)){
                BaseApplication.getInstance().showToast("请输入验证码");
                return;
            }

            // The button is disabled and the spinner shown before the request; complete re-enables
            // it.
            setBtnCanClick(false);


          requestLogin( 1,verificationCode,phone,"");


        }
    }
    public int count =60;
    private class CountdownThread extends Thread {
        @Override
        public void run() {
            super.run();

            // Each round posts a message, lowers count, then sleeps 1 s. The loop stops when
            // flag turns false, at count 0 or in onDestroy, or when a newer countdown replaces it.
            while (flag && countdownThread == this) {
                try {
                    // The handler is copied to a local and null-checked, because onDestroy can set
                    // countHandler to null from the main thread while this loop runs.
                    CountdownHandler handler = countHandler;
                    if (handler != null) {
                        handler.sendEmptyMessage(1);
                    }
                    // Decrements after the message is sent, once per one-second sleep. An
                    // interrupted sleep is caught and the loop simply continues.
                    count--;

                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Clearing the flag stops the countdown loop at its next check; the pending messages are
        // then dropped and the handler is released.
        flag = false;

        if (countHandler != null) {
            countHandler.removeCallbacksAndMessages(null);
            countHandler = null;
        }
    }

    /**
     * 设置按钮监听
     */
    public final void initLoginBtnTouch() {
        btn.setOnTouchListener(new CodeButtonTouchListener(VerificationCodeActivity.this));
    }

    /**
     * 设置按钮是否可点击
     */
    public void setBtnCanClick(boolean status) {
        if (status) {
            // mutate gives this view its own drawable state, so the alpha change does not affect
            // other views that share the same background resource.
            Drawable dr = btn.getBackground().mutate();
            dr.setAlpha(255);
            btn.setBackgroundDrawable(dr);
            stopLoadImage();
            btntxtTv.setText("提交");
        } else {
            Drawable dr = btn.getBackground().mutate();
            // Alpha 80 of 255 dims the button while the login request is in flight; the spinner
            // and the "登录中…" label show progress.
            dr.setAlpha(80);
            btn.setBackgroundDrawable(dr);
            startLoadImage();
            btntxtTv.setText("登录中…");
        }
        // Clickability follows the same status as the appearance, so a dimmed button also ignores
        // taps.
        btn.setClickable(status);
    }

    public void startLoadImage() {
        loadIv.clearAnimation();
        loadIv.setImageResource(R.mipmap.icon_login_load);
        loadIv.setVisibility(View.VISIBLE);
        // The rotate animation uses a linear interpolator so the spinner turns at a constant
        // speed.
        Animation operatingAnim = AnimationUtils.loadAnimation(VerificationCodeActivity.this, R.anim.qqj_sdk_rotate_anim);
        LinearInterpolator linearInterpolator = new LinearInterpolator();
        operatingAnim.setInterpolator(linearInterpolator);
        loadIv.startAnimation(operatingAnim);
    }

    public void stopLoadImage() {
        loadIv.clearAnimation();
        loadIv.setVisibility(View.GONE);
    }

    public static void invoke(Context context,String phone,int tag){
        Intent intent = new Intent(context,VerificationCodeActivity.class);
        intent.putExtra("phone",phone);
        // The phone must not be empty, or the new screen finishes at once; tag carries the
        // post-login marker choice from LoginActivity.
        intent.putExtra("mytag",tag);
        context.startActivity(intent);
    }

    // 供外部回调读写页面状态
    public static String getVerificationCode(VerificationCodeActivity codeActivity) {
        return codeActivity.verificationCode;
    }

    public static String setVerificationCode(VerificationCodeActivity codeActivity, String code) {
        codeActivity.verificationCode = code;
        return code;
    }

    public static CheckBox getCheckBox(VerificationCodeActivity codeActivity) {
        return codeActivity.checkBox;
    }

    public static String getPhone(VerificationCodeActivity codeActivity) {
        return codeActivity.phone;
    }

    public static boolean getFlag(VerificationCodeActivity codeActivity) {
        return codeActivity.flag;
    }

    /**
     * Lets outside callbacks stop or restart the countdown loop; it returns the value it set.
     */
    public static boolean setFlag(VerificationCodeActivity codeActivity, boolean flag) {
        codeActivity.flag = flag;
        return flag;
    }

    public static CountdownHandler getCountHandler(VerificationCodeActivity codeActivity) {
        return codeActivity.countHandler;
    }

    public static LinearLayout getLoginBtn(VerificationCodeActivity codeActivity) {
        return codeActivity.btn;
    }

    public void focusEditAndShowKeyboard(EditText etView) {
        // 设置可获得焦点
        etView.setFocusable(true);
        etView.setFocusableInTouchMode(true);
        // 请求获得焦点
        etView.requestFocus();
        // 获取焦点后弹出键盘
        final Timer timer = new Timer();
        // The task is built now but runs on the Timer thread after 200 ms; the cancel in finally
        // ends that thread even if the task throws.
        final ShowKeyboardTask task = new ShowKeyboardTask(this,etView);
        // 200ms 后执行此代码
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                try {
                    task.run();
                } finally {
                    timer.cancel();
                }
            }
        }, 200);
    }

    /**
     * Static entry point for outside callbacks; forwards to requestLogin.
     */
    public static void loginFromCode(VerificationCodeActivity codeActivity, int type,String credential,String oauthId,String uId ){
        codeActivity.requestLogin(type,credential,oauthId,uId);
    }

    public final void requestLogin(int type,String credential,String oauthId,String unionid ) {
        HashMap<String,String> params = new HashMap<>();
            // The type argument is not read: every request from this screen is sent as phone, with
            // the number as oauth_id and the entered code as credential.
            params.put("type","phone");
        params.put("oauth_id",oauthId);
        params.put("unionid",unionid);
        params.put("credential",credential);
        params.put("uid", UserSession.getInstance().getUid());
        params.put("dev", UserSession.getInstance().getDev());
        getPresenter().loginByCode(params);
    }

    @Override
    public void showUserInfoDetail(UserInfoBean userInfoBean) {
        // The previous uid is saved as "olduid" before setUid below replaces it, as in
        // LoginActivity.showUserInfo.
        UserSession.putPref("olduid", UserSession.getInstance().getUid());
        UserSession.saveLogin(userInfoBean.getUid(),UserSession.getInstance().getDev());
        UserSession.getInstance().setUid(userInfoBean.getUid());
        UserSession.getInstance().setToken(userInfoBean.getToken());
        UserSession.saveUserInfo(userInfoBean);
        UserSession.putPref("token", userInfoBean.getToken());
        finish();
        LoginEvent event = new LoginEvent();
        // Type 7 is the value LoginActivity.onReceiveMsg treats as a request to finish, so the
        // first login screen closes too.
        event.setType(7);
        BaseApplication.getInstance().showToast("登录成功");
        EventBus.getDefault().post(new IndexValueHolder(1));
         EventBus.getDefault().post(event);
        // The main page is opened after the events are posted; finish was already requested above,
        // and calling it again here has no further effect.
        openMainAndFinish();
        RecommendDialogManager.getInstance().fetchPopupConfig(this);
        EventReporter.checkUidNotEmpty(userInfoBean.getUid());

        // Posted only when the login was started through LoginActivity.invokeHb, which sets mytag
        // to 2.
        if (tag ==2){
            EventBus.getDefault().post(new EmptyMarker());
        }
    }


    /**
     * Same route as LoginActivity.openMainAndFinish: H5 target 10 with showType 2 and ck_sw. An
     * exception is shown as a toast instead of being thrown.
     */
    public final void openMainAndFinish() {
        try {
            HashMap<String, String> params = new HashMap<>();
            params.put("showType", "2");
            params.put("ck_sw", SystemInfoStore.getInstance().getCkSw() + "");
            JumpRouter.openH5Page(VerificationCodeActivity.this, 10, params);
            finish();
        } catch (Exception e) {
            BaseApplication.getInstance().showToast(e.toString());
            e.printStackTrace();
        }
    }
}
