// Stand-in for GDT's GDTADManager (com.qq.e.comm.managers): keeps the app id given at init.
package com.qq.e.comm.managers;

import android.content.Context;

public class GDTADManager {
    static final GDTADManager INSTANCE = new GDTADManager();
    public String appId;

    public static GDTADManager getInstance() {
        return INSTANCE;
    }

    public boolean initWith(Context context, String appId) {
        this.appId = appId;
        return true;
    }

    public boolean isInitialized() {
        return appId != null;
    }
}
