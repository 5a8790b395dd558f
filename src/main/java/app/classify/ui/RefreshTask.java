/*
 * Runnable that requests the tab list for "0" and the current user through the fragment's
 * presenter, then shows the loading view.
 */
package app.classify.ui;

import app.core2.UserManager;

public class RefreshTask implements Runnable {
    private final ClassifyFragment fragment;

    public RefreshTask(ClassifyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.getPresenter().loadClassify("0", UserManager.getInstance().getUid());
        fragment.showLoading();
    }
}
