/*
 * Saves a pattern string from a successful response into SystemInfoStore under the key "zhengzhe".
 * No view is involved, and errors and completion are ignored.
 */
package app.book.callback;

import android.text.TextUtils;

import app.core2.SystemInfoStore;

import com.pelsavo.novel.bean.base.ComBaseBean;
import com.pelsavo.novel.bean.importbook.PatternBean;
import com.pelsavo.novel.http.HttpCallLinster;
import com.pelsavo.novel.precenter.book.ScanBookPrecenter;

public class ScanPatternCallback implements HttpCallLinster {
    public final ScanBookPrecenter presenter;

    public ScanPatternCallback(ScanBookPrecenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void success(ComBaseBean data) {
        if (data != null) {
            PatternBean patternBean = (PatternBean) data.getData();
            // Only a non-null bean with a non-empty pattern overwrites the stored value.
            // TextUtils.isEmpty treats both null and "" as empty, so either leaves the earlier
            // value in place.
            if (patternBean != null && !TextUtils.isEmpty(patternBean.getPattern())) {
                SystemInfoStore.getInstance().putString("zhengzhe", patternBean.getPattern());
            }
        }
    }

    @Override
    public void errorMsg(String msg) {

    }

    @Override
    public void complete() {

    }
}
