/*
 * Click handler for the third option of the sort menu view; it reports choice 3 to the view's
 * callback.
 */
package app.search.view;

import android.view.View;

import com.pelsavo.novel.customview.importbook.SortTopMoreView;

public class SortThirdClickListener implements View.OnClickListener {
    public final SortTopMoreView sortTopMoreView;

    public SortThirdClickListener(SortTopMoreView sortTopMoreView) {
        this.sortTopMoreView = sortTopMoreView;
    }

    @Override
    public void onClick(View v) {
        sortTopMoreView.callBack.call(3);
    }
}
