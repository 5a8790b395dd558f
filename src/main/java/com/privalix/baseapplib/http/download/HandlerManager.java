/*
 * Lazily created singleton wrapping a Handler on the main Looper. Runnables posted through it run
 * on the UI thread, either at once or after a delay given in milliseconds.
 */
package com.privalix.baseapplib.http.download;

import android.os.Handler;
import android.os.Looper;

public class HandlerManager {

    private static HandlerManager instance;
    private final Handler uiHandler = new Handler(Looper.getMainLooper());

    /**
     * synchronized keeps two threads from creating separate instances.
     */
    public static synchronized HandlerManager getInstance() {
        if (instance == null) {
            instance = new HandlerManager();
        }
        return instance;
    }

    public void postUiThread(Runnable runnable) {
        uiHandler.post(runnable);
    }

    public void postUiThread(Runnable runnable, long delayMillis) {
        uiHandler.postDelayed(runnable, delayMillis);
    }
}
