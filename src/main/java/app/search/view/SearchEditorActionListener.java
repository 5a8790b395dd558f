/*
 * Editor action listener for the search field that handles no action itself.
 */
package app.search.view;

import android.view.KeyEvent;
import android.widget.TextView;

import com.pelsavo.novel.customview.importbook.SearchTopView;

public class SearchEditorActionListener implements TextView.OnEditorActionListener {
    public final SearchTopView searchTopView;

    public SearchEditorActionListener(SearchTopView searchTopView) {
        this.searchTopView = searchTopView;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Returning false tells the TextView the action was not consumed, so the default handling
        // still applies.
        return false;
    }
}
