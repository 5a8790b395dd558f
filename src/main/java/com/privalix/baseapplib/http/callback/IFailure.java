package com.privalix.baseapplib.http.callback;

/**
 * 请求失败
 *
 */
public interface IFailure
{
    /**
     * Called when no response arrived; no error detail is passed.
     */
    void onFailure();
}
