/*
 * Turns the raw JSON string from the WeChat token request into callback calls. onNext reads
 * access_token, openid and unionid and hands them to onTokenSuccess; parse failures and stream
 * errors both become onError with the exception text, and stream completion becomes onComplete.
 */
package app.login;

import io.reactivex.Observer;

import io.reactivex.disposables.Disposable;

import org.json.JSONException;
import org.json.JSONObject;

import ad.download.DebugLog;

//Token的观察者
public class WxTokenObserver implements Observer<String>
{
    public final WxLoginPresenter presenter;
    public final WxLoginContract.WxTokenCallback tokenCallback;

    public WxTokenObserver(WxLoginPresenter presenter, WxLoginContract.WxTokenCallback tokenCallback) {
        this.presenter = presenter;
        this.tokenCallback = tokenCallback;
    }

    @Override
    public void onSubscribe(Disposable d)
    {

    }

    @Override
    public void onNext(String wxStringResp)
    {
        //响应中包含access_token，不输出原文
        DebugLog.error("access_token response received");
        try
        {
            // getString throws JSONException when any of the three keys is missing, so a response
            // without unionid is reported through onError rather than as a success.
            JSONObject json = new JSONObject(wxStringResp);
            String accessToken = json.getString("access_token");
            String openId = json.getString("openid");
            String unid = json.getString("unionid");
            tokenCallback.onTokenSuccess(accessToken,openId,unid);
        }
        catch (JSONException e)
        {
            e.printStackTrace();
            tokenCallback.onError(e.toString());
        }
    }

    @Override
    public void onComplete()
    {
        this.tokenCallback.onComplete();
    }

    @Override
    public void onError(Throwable e)
    {
        DebugLog.error(e.toString());
        this.tokenCallback.onError(e.toString());
    }
}
