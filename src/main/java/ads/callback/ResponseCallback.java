/*
 * Declares a callback that receives a status code, URL, content type and headers as JSON.
 */
package ads.callback;

import org.json.JSONObject;

public interface ResponseCallback {
    void onResponse(int statusCode, String url, String contentType, JSONObject headers);
}
