/*
 * Receives WeChat SDK callbacks: onCreate and onNewIntent hand the intent to an IWXAPI built with
 * the configured app id, and the SDK then calls onReq or onResp here. Only authorization responses
 * are acted on. Every callback ends by finishing the activity, and an intent the SDK does not
 * handle finishes it at once.
 */
package com.pelsavo.novel.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import ad.config.AdConfigKeys;
import common.novel.app.events.LoginEvent;

import com.privalix.baseapplib.BaseApplication;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

/**
 * 微信回调：授权成功把 code 作为 LoginEvent(2) 交给登录页换取 token
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {
    public IWXAPI api;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, AdConfigKeys.wxAppId, false);
        if (!api.handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent() in step with the latest callback intent.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        // Only SendAuth responses are examined; any other type just finishes. On success, a
        // LoginEvent of type 2 carrying the auth code is posted. A user cancel and every other
        // error code each show a toast, which BaseApplication displays only when toasts are
        // enabled.
        if (resp.getType() == ConstantsAPI.COMMAND_SENDAUTH) {
            if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
                LoginEvent event = new LoginEvent();
                event.setType(2);
                event.setCode(((SendAuth.Resp) resp).code);
                EventBus.getDefault().post(event);
            } else if (resp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL) {
                BaseApplication.getInstance().showToast("取消登录");
            } else {
                BaseApplication.getInstance().showToast("微信授权失败");
            }
        }
        finish();
    }
}
