/*
 * Appends URL-encoded query parameters to a URL.
 */
package core.base.common.util.http;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Map;

public class UrlParamUtils {

    // 把参数拼到地址后面：url?k1=v1&k2=v2
    public static String buildUrl(Map<String, String> params, String url) {
        StringBuilder sb = new StringBuilder(url);
        // Starts with '&' if the url already has a query. For example, "a?x=1" plus {k: "v w"}
        // gives "a?x=1&k=v+w". Keys are appended unencoded.
        char sep = url.contains("?") ? '&' : '?';
        for (Map.Entry<String, String> entry : params.entrySet()) {
            sb.append(sep).append(entry.getKey()).append('=').append(encode(entry.getValue()));
            sep = '&';
        }
        return sb.toString();
    }

    private static String encode(String value) {
        try {
            // A null value becomes empty and gives "k=".
            return value == null ? "" : URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return value;
        }
    }
}
