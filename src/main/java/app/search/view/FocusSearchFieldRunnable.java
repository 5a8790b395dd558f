/*
 * UI-thread step posted by ShowSearchKeyboardTask that makes the search field focusable, including
 * in touch mode, requests focus on it and makes its text selectable.
 */
package app.search.view;

public class FocusSearchFieldRunnable implements Runnable {
    public final ShowSearchKeyboardTask showSearchKeyboardTask;

    public FocusSearchFieldRunnable(ShowSearchKeyboardTask showSearchKeyboardTask) {
        this.showSearchKeyboardTask = showSearchKeyboardTask;
    }

    @Override
    public void run() {

        showSearchKeyboardTask.searchTopView.searchEd.setFocusable(true);
        showSearchKeyboardTask.searchTopView.searchEd.setFocusableInTouchMode(true);
        showSearchKeyboardTask.searchTopView.searchEd.requestFocus();
        showSearchKeyboardTask.searchTopView.searchEd.setTextIsSelectable(true);
    }
}
