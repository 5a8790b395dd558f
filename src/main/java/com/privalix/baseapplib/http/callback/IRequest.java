package com.privalix.baseapplib.http.callback;

/**
 * 请求开始，结束
 *
 */
public interface IRequest
{
    void onRequestStart();

    /**
     * RequestCallbacks calls this last, after the other listeners, whether the call failed or not.
     */
    void onRequestEnd();
}
