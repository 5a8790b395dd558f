// Stand-in for GDT's express2 MediaEventListener (com.qq.e.ads.nativ.express2): video events of a template
// ad. The placeholder ads are not video ads, so the stand-in never calls it.
package com.qq.e.ads.nativ.express2;

public interface MediaEventListener {
    void onVideoCache();

    void onVideoStart();

    void onVideoResume();

    void onVideoPause();

    void onVideoComplete();

    void onVideoError();
}
