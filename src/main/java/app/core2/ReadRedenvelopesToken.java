/*
 * Gson TypeToken for ComBaseBean<ReadRedenvelopesBean>, keeping the generic parameter past
 * erasure; the constructor argument is ignored.
 */
package app.core2;

import com.google.gson.reflect.TypeToken;
import com.pelsavo.novel.bean.base.ComBaseBean;
import com.pelsavo.novel.bean.book.ReadRedenvelopesBean;

public class ReadRedenvelopesToken extends TypeToken<ComBaseBean<ReadRedenvelopesBean>> {
    public ReadRedenvelopesToken(RecommendDialogManager recommendDialogManager) {
    }
}
