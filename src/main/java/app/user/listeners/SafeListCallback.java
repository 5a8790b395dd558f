/*
 * On a progress event of any type, rebuilds the activity's data, swaps the adapter's list for
 * getSafeItems and redraws every row.
 */
package app.user.listeners;

import app.callbacks.ProgressCallback;

import com.pelsavo.novel.ui.user.activity.SafeActivity;

/**
 * 用户信息刷新后重建安全列表，绑定手机一栏显示新号码
 */
public class SafeListCallback implements ProgressCallback {
    public final SafeActivity activity;

    public SafeListCallback(SafeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgress(int type) {
        // initData runs first so the list read on the next line reflects it.
        activity.initData();
        SafeActivity.getAdapter(activity).list = SafeActivity.getSafeItems(activity);
        SafeActivity.getAdapter(activity).notifyDataSetChanged();
    }
}
