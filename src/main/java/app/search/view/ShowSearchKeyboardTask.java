/*
 * Timer task that forces the soft keyboard up for the search field, then hands focus setup to
 * FocusSearchFieldRunnable on the UI thread.
 */
package app.search.view;

import android.app.Activity;
import android.content.Context;
import android.view.inputmethod.InputMethodManager;

import com.pelsavo.novel.customview.importbook.SearchTopView;

import java.util.TimerTask;

public class ShowSearchKeyboardTask extends TimerTask {
    public final SearchTopView searchTopView;

    public ShowSearchKeyboardTask(SearchTopView searchTopView) {
        this.searchTopView = searchTopView;
    }

    @Override
    public void run() {
        // The view's context must be an Activity, because run casts it to one to reach the UI
        // thread.
        InputMethodManager imm =
                (InputMethodManager) searchTopView.context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(searchTopView.searchEd, InputMethodManager.SHOW_FORCED);
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
        // View changes must run on the UI thread, not the timer thread
        ((Activity) searchTopView.context).runOnUiThread(new FocusSearchFieldRunnable(this));
    }
}
