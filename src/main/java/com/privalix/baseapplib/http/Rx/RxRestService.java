/*
 * Declares the Retrofit endpoints that RxRestClient calls, each taking its full target through
 * @Url, so no path is fixed here. GET, DELETE and download put the map into the query string,
 * while POST and PUT send it as form-encoded fields. postRaw and putRaw send a prepared
 * RequestBody unchanged.
 */
package com.privalix.baseapplib.http.Rx;

import io.reactivex.Observable;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.QueryMap;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

import java.util.Map;

public interface RxRestService
{
    @GET
    Observable<String> get(@Url String url,
                  @QueryMap Map<String, Object> params, @HeaderMap Map<String, String> headers);

    @GET
    Observable<String> get(@Url String url, @HeaderMap Map<String, String> headers);

    @FormUrlEncoded
    @POST
    Observable<String> post(@Url String url,
                   @FieldMap Map<String, Object> params, @HeaderMap Map<String, String> headers);

    @POST
    Observable<String> postRaw(@Url String url,
                      @Body RequestBody body, @HeaderMap Map<String, String> headers);

    @FormUrlEncoded
    @PUT
    Observable<String> put(@Url String url,
                  @FieldMap Map<String, Object> params);

    @PUT
    Observable<String> putRaw(@Url String url,
                     @Body RequestBody body);

    @DELETE
    Observable<String> delete(@Url String url,
                     @QueryMap Map<String, Object> params);

    @Streaming
    @GET
    Observable<ResponseBody> download(@Url String url,
                             @QueryMap Map<String, Object> params);

    /**
     * Sends a single multipart part, such as the one RxRestClient builds from its file.
     */
    @Multipart
    @POST
    Observable<String> upload(@Url String url,
                     @Part MultipartBody.Part file);
}
