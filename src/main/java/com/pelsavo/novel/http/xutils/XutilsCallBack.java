/*
 * Receives a raw string response or an error message, plus a completion signal.
 */
package com.pelsavo.novel.http.xutils;

public interface XutilsCallBack {

    void success(String result);

    void errorMsg(String msg);

    void complete();
}
