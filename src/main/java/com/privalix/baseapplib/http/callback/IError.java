/*
 * Listener for responses that carry a non-success HTTP status.
 */
package com.privalix.baseapplib.http.callback;

/**
 * 请求响应错误
 *
 */
public interface IError
{
    void onError(int code, String msg);
}
