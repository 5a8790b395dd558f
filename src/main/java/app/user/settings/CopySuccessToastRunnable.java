/*
 * Runnable posted by CopyUidClickListener that shows a short confirmation toast on that listener's
 * activity.
 */
package app.user.settings;

import android.widget.Toast;

public class CopySuccessToastRunnable implements Runnable {
    public final CopyUidClickListener owner;

    public CopySuccessToastRunnable(CopyUidClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        Toast.makeText(owner.activity, "\u590d\u5236\u6210\u529f", Toast.LENGTH_SHORT).show();
    }
}
