/*
 * Gson TypeToken for a ComBaseBean wrapping ArrayList<ReDialogConfigDataBean>, keeping the nested
 * generic type; the constructor argument is ignored.
 */
package app.core2;

import com.google.gson.reflect.TypeToken;
import com.pelsavo.novel.bean.base.ComBaseBean;
import com.pelsavo.novel.bean.user.ReDialogConfigDataBean;

import java.util.ArrayList;

public class ReDialogConfigResultToken extends TypeToken<ComBaseBean<ArrayList<ReDialogConfigDataBean>>> {
    public ReDialogConfigResultToken(RecommendDialogManager recommendDialogManager) {
    }
}
