/*
 * Requests a verification code by sending the phone number as the only GET parameter to the code
 * endpoint under the user base URL. The response is parsed as ComBaseBean and reaches the caller's
 * callback through PhoneCodeListener.
 */
package app.login;

import com.pelsavo.novel.http.HttpCall;
import com.pelsavo.novel.http.HttpContents;

import java.util.HashMap;

public class PhonePresenter implements PhoneCodeContract
{
    @Override
    public void requestCode(String phone, PhoneCodeCallback tokenCallback)
    {
        HashMap<String, String> params = new HashMap<>();
        params.put("phone", phone);
        HttpCall.create().xutilsGet(HttpContents.USER_BASE_URL, params, HttpContents.GETCODE_URL,
                new ComBaseBeanType(this),new PhoneCodeListener(this, tokenCallback));
    }
}
