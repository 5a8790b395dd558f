/*
 * Receives the outcome of a request: a parsed bean on success, an error message on failure, and a
 * completion signal.
 */
package com.pelsavo.novel.http;

import com.pelsavo.novel.bean.base.ComBaseBean;

public interface HttpCallLinster {

    void success(ComBaseBean bean);

    void errorMsg(String msg);

    void complete();
}
