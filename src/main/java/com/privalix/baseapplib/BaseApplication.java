/*
 * Keeps a static reference to the running Application and a switch that gates its toasts.
 */
package com.privalix.baseapplib;

import android.app.Application;
import android.content.Context;
import android.widget.Toast;

/**
 * 应用基类：全局 Context 与 Toast
 */
public class BaseApplication extends Application {
    public static BaseApplication instance;
    private boolean canShowToast;

    public static BaseApplication getInstance() {
        return instance;
    }

    public static void setCanShowToast(BaseApplication app, boolean canShowToast) {
        app.canShowToast = canShowToast;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // instance is set in attachBaseContext, which runs before the Application's onCreate, so
        // getInstance() returns null only until then.
        instance = this;
    }

    public void showToast(String msg) {
        // canShowToast starts false, so messages are dropped until setCanShowToast(app, true) is
        // called.
        if (canShowToast) {
            Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
        }
    }
}
