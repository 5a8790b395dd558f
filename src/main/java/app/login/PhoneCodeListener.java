/*
 * Adapts the HTTP call listener to a PhoneCodeCallback: a parsed response becomes onCodeSuccess,
 * an error message goes to onError, and completion goes to onComplete.
 */
package app.login;

import com.pelsavo.novel.bean.base.ComBaseBean;
import com.pelsavo.novel.http.HttpCallLinster;

public class PhoneCodeListener implements HttpCallLinster
{
    public final PhonePresenter presenter;
    public final PhoneCodeContract.PhoneCodeCallback codeCallback;

    public PhoneCodeListener(PhonePresenter presenter, PhoneCodeContract.PhoneCodeCallback codeCallback) {
        this.presenter = presenter;
        this.codeCallback = codeCallback;
    }

    /**
     * Any successful response counts as a sent code; the bean's content is never inspected.
     */
    @Override
    public void success(ComBaseBean recommendsBean)
    {
        codeCallback.onCodeSuccess();
    }

    @Override
    public void errorMsg(String msg)
    {
        codeCallback.onError(msg);
    }

    @Override
    public void complete()
    {
        codeCallback.onComplete();
    }
}
