/*
 * Click action for the cache row of the user settings list; on click it shows a short toast on the
 * activity it was given.
 */
package app.user.settings;

import android.app.Activity;
import android.widget.Toast;

import app.click.ClickListener;

public class ClearCacheClickListener implements ClickListener {
    public final UserSetAdapter adapter;
    public final Activity activity;

    public ClearCacheClickListener(UserSetAdapter adapter, Activity parent) {
        this.adapter = adapter;
        this.activity = parent;
    }

    @Override
    public void onClick() {
        // The toast text is written as Unicode escapes; this runs on the UI thread because it is
        // called from a touch callback.
        Toast.makeText(activity, "\u6e05\u9664\u6210\u529f", Toast.LENGTH_SHORT).show();
    }
}
