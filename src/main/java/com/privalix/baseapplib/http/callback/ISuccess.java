/*
 * Listener that receives the body of a successful response as text.
 */
package com.privalix.baseapplib.http.callback;

/**
 * 请求成功
 *
 */
public interface ISuccess
{
    void onSuccess(String response);
}
