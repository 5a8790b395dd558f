/*
 * Fluent builder that collects a request's url, params, headers and optional raw JSON body, then
 * passes them to a new RxRestClient in build.
 */
package com.privalix.baseapplib.http.Rx;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class RxRestClientBuilder {

    private String mUrl;
    private HashMap<String, Object> mParams;
    private Map<String, String> mHeaders;
    private RequestBody mBody;
    private File mFile;

    public final RxRestClientBuilder url(String url) {
        this.mUrl = url;
        return this;
    }

    public final RxRestClientBuilder params(HashMap<String, Object> params) {
        this.mParams = params;
        return this;
    }

    public final RxRestClientBuilder headers(Map<String, String> headers) {
        this.mHeaders = headers;
        return this;
    }

    public final RxRestClientBuilder raw(String raw) {
        // raw replaces any earlier body with a JSON body encoded as UTF-8.
        this.mBody = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), raw);
        return this;
    }

    public final RxRestClient build() {
        // Unset values reach RxRestClient as null; the argument order is params, url, body, file,
        // headers.
        return new RxRestClient(mParams, mUrl, mBody, mFile, mHeaders);
    }
}
