// Stand-in for GDT's express2 AdEventListener (com.qq.e.ads.nativ.express2): events of a template ad.
package com.qq.e.ads.nativ.express2;

public interface AdEventListener {
    void onClick();

    void onExposed();

    void onRenderSuccess();

    void onRenderFail();

    void onAdClosed();
}
