/*
 * Gson TypeToken for ComBaseBean<ReDialogDataBean>, keeping the generic parameter past erasure;
 * the constructor argument is ignored.
 */
package app.core2;

import com.google.gson.reflect.TypeToken;
import com.pelsavo.novel.bean.base.ComBaseBean;
import com.pelsavo.novel.bean.user.ReDialogDataBean;

public class ReDialogDataToken extends TypeToken<ComBaseBean<ReDialogDataBean>> {
    public ReDialogDataToken(RecommendDialogManager recommendDialogManager) {
    }
}
