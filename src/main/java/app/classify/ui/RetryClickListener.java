/*
 * Click handler for the network error view that repeats the same tab-list request as RefreshTask,
 * without showing the loading view.
 */
package app.classify.ui;

import android.view.View;

import app.core2.UserManager;

public class RetryClickListener implements View.OnClickListener {
    private final ClassifyFragment fragment;

    public RetryClickListener(ClassifyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.getPresenter().loadClassify("0", UserManager.getInstance().getUid());
    }
}
