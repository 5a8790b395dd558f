/*
 * Wraps the system orientation listener and forwards readings to an optional callback. Any reading
 * that arrives within 300 ms of the last accepted one is dropped.
 */
package app.video.controller;

import android.content.Context;
import android.view.OrientationEventListener;

public class OrientationHelper extends OrientationEventListener {
    public OrientationCallback callback;
    public long lastOrientationChangeTime;

    public interface OrientationCallback {
        void onOrientationChanged(int i);
    }

    public OrientationHelper(Context context) {
        super(context);
    }

    public void setCallback(OrientationCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onOrientationChanged(int orientation) {
        long currentTimeStamp=System.currentTimeMillis();
        // A reading accepted at t=1000 makes readings at 1100 and 1299 drop; one at 1300 passes
        // and becomes the new reference, even when no callback is set.
        if (currentTimeStamp-lastOrientationChangeTime<300) {
            return;
        }
        OrientationCallback orientationCallback = this.callback;
        if (orientationCallback != null) {
            orientationCallback.onOrientationChanged(orientation);
        }
        lastOrientationChangeTime =currentTimeStamp;
    }
}
