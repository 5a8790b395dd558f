/*
 * Click action that starts an update request through AppUpdateChecker.requestUpdate, passing the
 * adapter's context and the flag true.
 */
package app.user.settings;

import app.click.ClickListener;
import app.core2.AppUpdateChecker;

public class NightModeClickListener implements ClickListener {
    public final UserSetAdapter adapter;

    public NightModeClickListener(UserSetAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick() {
        AppUpdateChecker.requestUpdate(adapter.context, true);
    }
}
