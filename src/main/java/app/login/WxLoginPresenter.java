/*
 * Exchanges a WeChat authorization code for tokens with a GET to the sns/oauth2/access_token
 * endpoint, passing the app id, secret and code in the query string. The request runs on the IO
 * scheduler and is observed on the Android main thread, so the callback can touch UI.
 */
package app.login;

import ad.config.AdConfigKeys;

import com.privalix.baseapplib.http.Rx.RxRestClient;
import com.pelsavo.novel.http.HttpContents;

import java.util.HashMap;

public class WxLoginPresenter implements WxLoginContract
{

    @Override
    public void requestToken(String code, WxTokenCallback tokenCallback)
    {
        String urlFormat = HttpContents.WX_API_URL + "sns/oauth2/access_token?appid=%s&secret=%s&code=%s&grant_type=authorization_code";
        WxLoginContract.WxTokenCallback callback = tokenCallback;
        // The arguments fill the three %s placeholders in order: app id, then app secret, then the
        // code.
        String url = String.format(urlFormat, AdConfigKeys.wxAppId, AdConfigKeys.wxAppSecret,code);
        RxRestClient.create().url(url).params(new HashMap<>()).headers(new HashMap<>())
                .build().get().subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new WxTokenObserver(this, callback));
    }
}
