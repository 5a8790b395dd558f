/*
 * Click action that asks JumpRouter to open H5 page type 9 with no parameters, using the owning
 * adapter's context.
 */
package app.user.settings;

import app.click.ClickListener;
import app.nav.JumpRouter;

public class ServiceClickListener implements ClickListener {
    public final UserSetAdapter adapter;

    public ServiceClickListener(UserSetAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick() {
        JumpRouter.openH5Page(adapter.context, 9, null);
    }
}
