/*
 * Click handler for the second option of the sort menu view; it reports choice 2 to the view's
 * callback.
 */
package app.search.view;

import android.view.View;

import com.pelsavo.novel.customview.importbook.SortTopMoreView;

public class SortSecondClickListener implements View.OnClickListener {
    public final SortTopMoreView sortTopMoreView;

    public SortSecondClickListener(SortTopMoreView sortTopMoreView) {
        this.sortTopMoreView = sortTopMoreView;
    }

    @Override
    public void onClick(View v) {
        sortTopMoreView.callBack.call(2);
    }
}
