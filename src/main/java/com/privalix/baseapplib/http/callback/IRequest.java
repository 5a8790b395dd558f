package com.privalix.baseapplib.http.callback;

/**
 * 请求开始，结束
 *
 */
public interface IRequest
{
    void onRequestStart();

    /**
     * RequestCallbacks calls this after FAILURE when a call fails.
     */
    void onRequestEnd();
}
