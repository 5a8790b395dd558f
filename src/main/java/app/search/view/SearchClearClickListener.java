/*
 * Click handler that empties the search field of the given SearchTopView by setting its text to an
 * empty string.
 */
package app.search.view;

import android.view.View;

import com.pelsavo.novel.customview.importbook.SearchTopView;

public class SearchClearClickListener implements View.OnClickListener {
    public final SearchTopView searchTopView;

    public SearchClearClickListener(SearchTopView searchTopView) {
        this.searchTopView = searchTopView;
    }

    @Override
    public void onClick(View v) {
        searchTopView.searchEd.setText("");
    }
}
