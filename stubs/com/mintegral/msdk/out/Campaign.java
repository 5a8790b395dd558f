// Stand-in for Mintegral's Campaign (com.mintegral.msdk.out): one ad offer.
package com.mintegral.msdk.out;

public class Campaign {
    public String id;
    public String appName;

    public String getId() {
        return id;
    }

    public String getAppName() {
        return appName;
    }
}
