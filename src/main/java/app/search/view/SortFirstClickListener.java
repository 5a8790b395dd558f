/*
 * Click handler for the first option of the sort menu view; it reports choice 1 to the view's
 * callback.
 */
package app.search.view;

import android.view.View;

import com.pelsavo.novel.customview.importbook.SortTopMoreView;

public class SortFirstClickListener implements View.OnClickListener {
    public final SortTopMoreView sortTopMoreView;

    public SortFirstClickListener(SortTopMoreView sortTopMoreView) {
        this.sortTopMoreView = sortTopMoreView;
    }

    @Override
    public void onClick(View v) {
        sortTopMoreView.callBack.call(1);
    }
}
