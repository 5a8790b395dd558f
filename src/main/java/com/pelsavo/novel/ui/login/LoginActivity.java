/*
 * Drives the first login screen: a phone-number field plus WeChat, QQ and Weibo sign-in buttons,
 * all reporting through onProgress. A phone number hands off to VerificationCodeActivity, while
 * each third-party SDK callback ends in requestLogin, which sends a typed parameter map to the
 * presenter. Success comes back in showUserInfo, which stores the session and routes to the main
 * page. EventBus links this screen to the rest of the app: it is registered in initView2 and
 * unregistered in onDestroy, and it receives LoginEvent messages, including the one
 * VerificationCodeActivity posts to close this screen after a code login.
 */
package com.pelsavo.novel.ui.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import common.novel.app.events.LoginEvent;
import app.callbacks.ProgressCallback;
import app.nav.JumpRouter;
import app.nav.ShareUtils;
import app.core2.SystemInfoStore;
import app.core2.UserSession;
import app.core2.EventReporter;
import app.core2.BackstageState;
import app.core2.RecommendDialogManager;
import app.events.IndexValueHolder;
import app.bean.placeholder.EmptyMarker;
import app.login.callbacks.LoginClickListener;
import app.login.callbacks.LoginTokenRunnable;
import app.mvp.CreatePresenter;
import app.novel.login.view.LoginView;
import ad.download.DebugLog;

import com.privalix.baseapplib.BaseApplication;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.WbAuthListener;
import com.sina.weibo.sdk.auth.WbConnectErrorMessage;
import com.pelsavo.novel.R;
import com.pelsavo.novel.app.BaseMvpActivity;
import com.pelsavo.novel.bean.login.UserInfoBean;
import com.pelsavo.novel.customview.login.LoginButtonView;
import com.pelsavo.novel.precenter.login.LoginPrecenter;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.HashMap;

import org.json.JSONObject;

@CreatePresenter(LoginPrecenter.class)
public class LoginActivity extends BaseMvpActivity<LoginView,LoginPrecenter> implements TextWatcher, ProgressCallback, LoginView {

    public EditText phoneEdit;
    /**
     * Custom button that holds all four login choices; its callbacks arrive in onProgress, and the
     * SDK listeners stop its spinner when they fail or are cancelled.
     */
    public LoginButtonView loginButton;
    /**
     * Read from the "mytag" extra. invoke never sets that extra, so tag stays 1; invokeHb sets 2.
     * A value of 2 makes a successful login also post EmptyMarker.
     */
    public int tag=1;
    /**
     * Set to 2 just after a WeChat, QQ or Weibo authorization is started; onPause uses it once and
     * then resets it to 1.
     */
    public int pendingType = 1; //1 默认   2第三方登录

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // The button is enabled only when the text is exactly 11 characters long: 10 characters
        // keeps it disabled, and so would 12.
        if (!TextUtils.isEmpty(phoneEdit.getText().toString())&&phoneEdit.getText().toString().length()==11){
            loginButton.setBtnCanClick(R.drawable.gradients_fe8540_fe6633_shape_22,true);
        }else {
            loginButton.setBtnCanClick(R.drawable.gradients_fe8540_fe6633_shape_22,false);
        }
    }

    @Override
    public void initView2(Bundle savedInstanceState) {
        // Registration happens before the views are set up, and it is paired with the unregister
        // in onDestroy so no events reach a destroyed activity.
        EventBus.getDefault().register(this);
        initView();
    }

    @Override
    public void complete() {
        super.complete();
        dismissLoadDialog();
    }

    @Override
    public void showLoginResult(String type, String access_token, String openId) {

        // The three strings go positionally into requestLogin as credential, oauth_id and unionid,
        // and the login type is fixed at 2 (wechat).
        requestLogin(2,type,access_token,openId);

    }

    /**
     * 初始化控件
     */
    public final void initView() {
        phoneEdit = findViewById(R.id.login_inputphone_ed);
        loginButton = this.findViewById(R.id.login_buttom_view);
        phoneEdit.addTextChangedListener(this);
        loginButton.initData(1);
        // Passed on to VerificationCodeActivity so the code step handles the same post-login
        // marker.
        tag = getIntent().getIntExtra("mytag",1);
        initThreeLogin();
        this.findViewById(R.id.login_top_bg2).setVisibility(View.GONE);
        // Starts disabled because the field is empty; afterTextChanged and onResume enable it at
        // 11 characters.
        loginButton.setBtnCanClick(R.drawable.gradients_fe8540_fe6633_shape_22,false);
        findViewById(R.id.login_back_iv).setOnClickListener(new LoginClickListener(LoginActivity.this));
        loginButton.setLoginCallBack(LoginActivity.this);
        EventReporter.startEventTaskD(3, "");
    }

    /**
     * Opens H5 page target 10 with showType 2 and the current ck_sw value, then finishes. If
     * openH5Page throws, finish is skipped, the screen stays open and the exception text is shown
     * as a toast. Back presses and successful logins both come here.
     */
    public final void openMainAndFinish() {
        try {
            HashMap<String, String> params = new HashMap<>();
            params.put("showType", "2");
            params.put("ck_sw", SystemInfoStore.getInstance().getCkSw() + "");
            JumpRouter.openH5Page(LoginActivity.this, 10, params);
            finish();
        } catch (Exception e) {
            BaseApplication.getInstance().showToast(e.toString());
            e.printStackTrace();
        }
    }

    /**
     * 创建腾讯回调
     */
    private class TencentLoginListener implements IUiListener {
        @Override
        public void onComplete(Object response) {
            try {
                JSONObject jsonObject = (JSONObject) response;
                String openId = jsonObject.optString("openid");
                // Reading expires_in throws if the key is missing, and then the catch below skips
                // the login request. The token becomes the credential, the openid becomes
                // oauth_id, and unionid is left empty, all under type 3 (qq).
                String accessToken = ((JSONObject) response).getString("access_token");
                ((JSONObject) response).getString("expires_in");
                sendThirdPartyLogin(LoginActivity.this,3, accessToken, openId, "");

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onError(UiError uiError) {
            if (uiError != null) {
                // The spinner is stopped only when an error object is present; a null error just
                // shows the generic retry toast.
                getLoginButton(LoginActivity.this).stopLoadImage();
                BaseApplication.getInstance().showToast(uiError.errorMessage);
            } else {
                BaseApplication.getInstance().showToast("登录异常，请重试！");
            }
        }

        @Override
        public void onCancel() {
            LoginActivity.getLoginButton(LoginActivity.this).stopLoadImage();
            BaseApplication.getInstance().showToast("取消登录");
        }
    }

    /**
     * 接收回调
     *
     * @param requestCode 请求码
     * @param resultCode  结果码
     * @param data        返回数据
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every activity result is offered to the Tencent SDK. For the two listed request codes
        // the data is also passed to handleResultData, and Weibo SSO results go to mSsoHandler
        // when it exists.
        Tencent.onActivityResultData(requestCode, resultCode, data, new TencentLoginListener());

        if (requestCode == 10100 ||
                requestCode == 11101) {
            Tencent.handleResultData(data, new TencentLoginListener());
        }
        if (mSsoHandler != null) {
            /** 使用SSO授权必须添加如下代码 */
            mSsoHandler.authorizeCallBack(requestCode, resultCode, data);
        }
    }

    @Override
    public void onBackPressed() {
        // Back does not simply close the screen; it opens the main page first through
        // openMainAndFinish.
        openMainAndFinish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        // A pause right after a third-party authorization was started marks BackstageState as
        // finished once; resetting to 1 keeps later pauses from repeating it.
        if (pendingType == 2) {
            BackstageState.getInstance().setStateFinished();
        }
        pendingType = 1;
    }

    @Subscribe
    public void onReceiveMsg(LoginEvent event) {
        if (event!=null){
            // Type 2 carries an authorization code, which goes to the presenter's requestCode
            // behind a loading dialog. Type 7 is posted by VerificationCodeActivity after a
            // successful code login and closes this screen. Any other type is ignored.
            if (event.getType()==2){
                showLoadDialog("正在登录...");
                getPresenter().requestCode(event.getCode());
            }else if (event.getType()==7){
                finish();
            }
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // Rechecks the 11-character rule because the field may have changed, or been restored,
        // while the screen was hidden.
        if (!TextUtils.isEmpty(phoneEdit.getText().toString())&&phoneEdit.getText().toString().length()==11){
            loginButton.setBtnCanClick(R.drawable.gradients_fe8540_fe6633_shape_22,true);
        }else {
            loginButton.setBtnCanClick(R.drawable.gradients_fe8540_fe6633_shape_22,false);
        }
    }

    public final void loginWithQQ() {
        // Starts QQ login only when no valid Tencent session exists; with a valid session the call
        // does nothing.
        if (!mTencent.isSessionValid()) {
            pendingType = 2;
            mTencent.login(this, "all", new TencentLoginListener());
        }
    }

    @Override
    public void onProgress(int type) {
        // Types: 1 opens the code screen with the typed number and tag, 2 starts WeChat auth, 3
        // QQ, 4 Weibo. If the client app for 2, 3 or 4 is missing, a toast appears and nothing is
        // sent.
        if (type ==1){
            VerificationCodeActivity.invoke(LoginActivity.this,phoneEdit.getText().toString(),tag);
        }else if (type ==2){
            if (ShareUtils.isWeChatInstalled(LoginActivity.this, api)) {
                SendAuth.Req req = new SendAuth.Req();
                req.scope = "snsapi_userinfo";
                req.state = "wechat_sdk_demo_test";
                api.sendReq(req);
                // pendingType is set only after the request is sent, so a missing WeChat client
                // leaves it at 1.
                pendingType = 2;
            } else BaseApplication.getInstance().showToast("请检查是否安装微信客户端");
        }else if (type ==3){
            if (ShareUtils.isQqInstalled(LoginActivity.this)) {
                loginWithQQ();
            } else BaseApplication.getInstance().showToast("请检查是否安装QQ客户端");
        }else if (type ==4){
            if (!ShareUtils.isPackageInstalled(LoginActivity.this, "com.sina.weibo")) {
                BaseApplication.getInstance().showToast("请检查是否安装新浪微博客户端");
                return;
            }
            mSsoHandler.authorize(new WeiboAuthListener());
            pendingType = 2;
        }
    }

    /**
     * Static entry point for the listener classes and outside callbacks; it forwards to
     * requestLogin on the given activity.
     */
    public static void sendThirdPartyLogin(LoginActivity loginActivity, int type,String credential,String oauthId,String unionid ){
        loginActivity.requestLogin(type,credential,oauthId,unionid);
    }


    @Override
    public void showUserInfo(UserInfoBean userInfoBean) {

        // The previous uid must be saved as "olduid" before setUid below overwrites the session
        // value.
        UserSession.putPref("olduid",UserSession.getInstance().getUid());
        UserSession.saveLogin(userInfoBean.getUid(),UserSession.getInstance().getDev());
        DebugLog.error("hhhhhhhhhhhh=="+userInfoBean.getUid()+"=========="+ UserSession.getPref("olduid")+"====="+UserSession.getInstance().getUid());
        UserSession.putPref("token",userInfoBean.getToken());
        UserSession.getInstance().setUid(userInfoBean.getUid());
        UserSession.getInstance().setToken(userInfoBean.getToken());
        UserSession.saveUserInfo(userInfoBean);
        BaseApplication.getInstance().showToast("登录成功");
        // The screen is finished by openMainAndFinish before the popup config is fetched and the
        // uid check runs; the EmptyMarker post for tag 2 comes last.
        EventBus.getDefault().post(new IndexValueHolder(1));
        openMainAndFinish();
        RecommendDialogManager.getInstance().fetchPopupConfig(this);
        EventReporter.checkUidNotEmpty(userInfoBean.getUid());
        if (tag ==2){
            EventBus.getDefault().post(new EmptyMarker());
        }
    }

    public final void requestLogin(int type,String credential,String oauthId,String unionid ) {
        HashMap<String,String> params = new HashMap<>();
        // Maps 1 to phone, 2 to wechat, 3 to qq and 4 to weibo; any other value sends the map with
        // no "type" key.
        if (type ==1){
            params.put("type","phone");
        }else if(type ==2){
            params.put("type","wechat");
        }else if(type ==3){
            params.put("type","qq");
        }else if(type ==4){
            params.put("type","weibo");
        }
        // Every request also carries the current session uid and dev, so the server sees the
        // pre-login identity.
        params.put("oauth_id",oauthId);
        params.put("unionid",unionid);
        params.put("credential",credential);
        params.put("uid", UserSession.getInstance().getUid());
        params.put("dev", UserSession.getInstance().getDev());
        // The dialog is dismissed in complete, after the presenter finishes.
        showLoadDialog("正在登录...");
        getPresenter().login(params);
    }

    public static void invoke(Context context,int tag){
        Intent intent = new Intent(context,LoginActivity.class);
        // Writes only "type"; since "mytag" is absent, tag defaults to 1 on the new screen.
        intent.putExtra("type",tag);
        context.startActivity(intent);
    }

    public static void invokeHb(Context context,int tag){
        Intent intent = new Intent(context,LoginActivity.class);
        intent.putExtra("type",tag);
        // mytag 2 makes a successful login post EmptyMarker.
        intent.putExtra("mytag",2);
        context.startActivity(intent);
    }

   public class WeiboAuthListener implements WbAuthListener {
        public final LoginActivity loginActivity = LoginActivity.this;
        @Override
        public void onSuccess(final Oauth2AccessToken token) {
            // The token is handled by LoginTokenRunnable on the UI thread, because the Weibo
            // callback is not guaranteed to run there.
            LoginActivity.this.runOnUiThread(new LoginTokenRunnable(this,token));
        }

        @Override
        public void cancel() {
            BaseApplication.getInstance().showToast("取消授权");
            LoginActivity.getLoginButton(LoginActivity.this).stopLoadImage();
        }

        @Override
        public void onFailure(WbConnectErrorMessage errorMessage) {
            BaseApplication.getInstance().showToast(errorMessage.getErrorMessage());
            LoginActivity.getLoginButton(LoginActivity.this).stopLoadImage();
        }
    }

    /**
     * Static accessor so the nested listeners and outside callbacks can stop the button's loading
     * image.
     */
    public static LoginButtonView getLoginButton(LoginActivity loginActivity) {
       return loginActivity.loginButton;
    }

    // 供外部回调返回主页
    public static void backToMain(LoginActivity loginActivity) {
        loginActivity.openMainAndFinish();
    }
}
