/*
 * OkHttp interceptor that adds every entry of a fixed header map to each outgoing request before
 * passing it on; a null map leaves requests unchanged.
 */
package app.http.download;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public final class HeaderInterceptor implements Interceptor {

    private final HashMap headers;

    public HeaderInterceptor(HashMap headers) {
        this.headers = headers;
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request.Builder builder = chain.request().newBuilder();
        if (headers != null) {
            for (Map.Entry entry : (Set<Map.Entry>) headers.entrySet()) {
                // Keys and values must be Strings or the cast throws; addHeader keeps any
                // same-named header.
                builder.addHeader((String) entry.getKey(), (String) entry.getValue());
            }
        }
        return chain.proceed(builder.build());
    }
}
