/*
 * Click action that copies the current user's UID to the system clipboard as plain text and then
 * posts a confirmation toast to the activity's UI thread.
 */
package app.user.settings;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import app.click.ClickListener;
import app.core2.UserManager;

public class CopyUidClickListener implements ClickListener {
    public final UserSetAdapter adapter;
    public final Activity activity;

    public CopyUidClickListener(UserSetAdapter adapter, Activity parent) {
        this.adapter = adapter;
        this.activity = parent;
    }

    @Override
    public void onClick() {
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // The label is a fixed string; the clip text is the UID that UserManager holds when the
        // tap happens.
        ClipData clip = ClipData.newPlainText("Label", UserManager.getInstance().getUid());
        clipboard.setPrimaryClip(clip);
        // runOnUiThread runs the toast at once when called on the UI thread and otherwise queues
        // it.
        activity.runOnUiThread(new CopySuccessToastRunnable(this));
    }
}
