/*
 * HTTP listener that ignores errors, successes and completion, used when a request is sent without
 * reacting to its reply.
 */
package app.core2;

import com.pelsavo.novel.bean.base.ComBaseBean;
import com.pelsavo.novel.http.HttpCallLinster;

/**
 * No-op HTTP callback.
 */
public final class EmptyCallback implements HttpCallLinster {

    @Override
    public void errorMsg(String msg) {
    }

    @Override
    public void success(ComBaseBean bean) {
    }

    @Override
    public void complete() {
    }
}
