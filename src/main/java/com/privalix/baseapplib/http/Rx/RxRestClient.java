/*
 * Carries one request's URL, params, raw body, file and headers, and turns each verb call into an
 * Observable from the service that RestCreator supplies. create() returns a builder. get, post,
 * postRaw, put, delete and upload all go through request(), which picks the service method and the
 * arguments that verb uses; download calls the service directly. Headers reach only GET, POST and
 * POST_RAW, while PUT, DELETE, upload and download send none.
 */
package com.privalix.baseapplib.http.Rx;

import com.privalix.baseapplib.http.HttpMethod;
import com.privalix.baseapplib.http.RestCreator;

import io.reactivex.Observable;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * Holds one request's URL, params, body, file and headers; each verb method asks RxRestService for
 * a new Observable<String>.
 */
public class RxRestClient
{
    public final HashMap<String, Object> PARAMS;
    public final String                  URL;
    public final RequestBody             BODY;
    public final File                    FILE;
    /**
     * Unlike the other fields this one is not final, so it can be replaced after construction;
     * request() reads whatever it holds at call time.
     */
    public       Map<String,String>      headers;

    public RxRestClient(HashMap<String, Object> params, String url, RequestBody body, File file, Map<String, String> headers)

    {
        this.PARAMS   = params;
        this.URL      = url;
        this.BODY     = body;
        this.FILE     = file;
        this.headers  = headers;

    }

    public static RxRestClientBuilder create()
    {
        return new RxRestClientBuilder();
    }

    /**
     * Fetches the service on every call and maps the verb to one service method; an HttpMethod not
     * handled in the switch leaves the result null.
     */
    private Observable<String> request(HttpMethod method)
    {
        final RxRestService service  = RestCreator.getRxRestService();
        Observable<String>           observer = null;
        switch (method)
        {
            case GET:
                // With no params, the overload without a query map is chosen, so the bare URL is
                // requested.
                if (PARAMS == null)
                {
                    observer = service.get(URL,headers);
                }
                else
                {
                    observer = service.get(URL, PARAMS,headers);
                }
                break;
            case POST:
                observer = service.post(URL, PARAMS,headers);
                break;
            case POST_RAW:
                observer = service.postRaw(URL, BODY,headers);
                break;
            case PUT:
                observer = service.put(URL, PARAMS);
                break;
            case DELETE:
                observer = service.delete(URL, PARAMS);
                break;
            case UPLOAD:
                // FILE must be set for uploads: its contents and name form a multipart part named
                // "file", so a file report.pdf is sent with filename report.pdf.
                final RequestBody requestBody =
                        RequestBody.create(MultipartBody.FORM, FILE);

                final MultipartBody.Part body =
                        MultipartBody.Part.createFormData("file", FILE.getName(), requestBody);

                observer = service.upload(URL, body);
                break;
            default:
                break;
        }

        return observer;
    }

    public final Observable<String> get()
    {
        return request(HttpMethod.GET);
    }

    public final Observable<String> post()
    {
        return request(HttpMethod.POST);
    }

    public final Observable<String> postRaw()
    {
        return request(HttpMethod.POST_RAW);
    }

    public final Observable<String> put()
    {
        return request(HttpMethod.PUT);
    }

    public final Observable<String> delete()
    {
        return request(HttpMethod.DELETE);
    }

    public final Observable<ResponseBody> download()
    {
        return RestCreator.getRxRestService().download(URL, PARAMS);
    }

    public final Observable<String> upload()
    {
        return request(HttpMethod.UPLOAD);
    }
}
