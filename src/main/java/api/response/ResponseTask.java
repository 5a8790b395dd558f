package api.response;

import com.pelsavo.ad.api.BaseApi;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads code and msg from the response JSON, then passes them and any parsed result to the
 * handler's callback.
 */
public class ResponseTask implements Runnable {
    public final String responseBody;//服务器返回数据
    public final BaseApi.ResponseHandler outer;

    public ResponseTask(BaseApi.ResponseHandler outer, String responseBody) {
        this.outer = outer;
        this.responseBody = responseBody;
    }

    @Override
    public void run() {
        String msg = null;
        int code = 0;
        Object result = null;
        try {
            JSONObject jObject = new JSONObject(responseBody);
            code = jObject.optInt("code");
            msg = jObject.optString("msg");
        } catch (JSONException e) {
            e.printStackTrace();
            code = -1;
        }

        // If the code field is missing, code stays 0, so parsing still runs; if the JSON is
        // malformed, code is set to -1 and parsing is skipped.
        if (code == 0) {//只解析成功数据
            result = BaseApi.parseResponse(outer.api, responseBody);
        }

        // 回调
        BaseApi.ResponseHandler.getCallback(outer)
                .onFinished(code, msg, result);
    }
}
