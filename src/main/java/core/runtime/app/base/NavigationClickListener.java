/*
 * Click listener that forwards every click to the activity's onNavigationClick together with the
 * clicked view.
 */
package core.runtime.app.base;

import android.view.View;

import com.sm.lib.base.BaseToolbarActivity;

/**
 * 标题栏返回按钮：交给页面处理
 */
public class NavigationClickListener implements View.OnClickListener {
    public final BaseToolbarActivity activity;

    public NavigationClickListener(BaseToolbarActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onNavigationClick(v);
    }
}
