/*
 * Closes the LoadingActivity passed to its constructor whenever a broadcast it is registered for
 * arrives.
 */
package app.ui.callback;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.mintegral.msdk.out.LoadingActivity;

public class ActivityFinishReceiver extends BroadcastReceiver {
    public final LoadingActivity activity;

    public ActivityFinishReceiver(LoadingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Intent contents are ignored; every delivery calls finish.
        activity.finish();
    }
}
