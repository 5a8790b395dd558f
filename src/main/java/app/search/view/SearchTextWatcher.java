/*
 * Text watcher for the search field that, after each edit, shows the clear icon only while the
 * field holds text and passes the current text to the search callback.
 */
package app.search.view;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.pelsavo.novel.customview.importbook.SearchTopView;

public class SearchTextWatcher implements TextWatcher {
    public final SearchTopView searchTopView;

    public SearchTextWatcher(SearchTopView searchTopView) {
        this.searchTopView = searchTopView;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        if (TextUtils.isEmpty(searchTopView.searchEd.getText().toString())) {
            searchTopView.delIv.setVisibility(View.GONE);
        } else {
            searchTopView.delIv.setVisibility(View.VISIBLE);
        }

        // searchCallBack must be set before any edit, since it is dereferenced directly here, and
        // it also receives the empty string.
        searchTopView.searchCallBack.onTextChange(searchTopView.searchEd.getText().toString());
    }
}
