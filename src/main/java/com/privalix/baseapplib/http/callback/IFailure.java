package com.privalix.baseapplib.http.callback;

/**
 * 请求失败
 *
 */
public interface IFailure
{
    /**
     * Called when no response arrived, or a download could not be saved; no error detail is passed.
     */
    void onFailure();
}
