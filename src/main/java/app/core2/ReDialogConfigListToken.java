/*
 * Gson TypeToken that keeps ArrayList<ReDialogConfigDataBean> past erasure; the constructor
 * argument is ignored.
 */
package app.core2;

import com.google.gson.reflect.TypeToken;
import com.pelsavo.novel.bean.user.ReDialogConfigDataBean;

import java.util.ArrayList;

public class ReDialogConfigListToken extends TypeToken<ArrayList<ReDialogConfigDataBean>> {
    public ReDialogConfigListToken(RecommendDialogManager recommendDialogManager) {
    }
}
