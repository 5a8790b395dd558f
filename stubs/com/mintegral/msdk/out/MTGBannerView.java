// Stand-in for Mintegral's MTGBannerView (com.mintegral.msdk.out): a banner placeholder whose
// controller (reached through the SDK's accessor a(..)) counts its refreshes.
package com.mintegral.msdk.out;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.TextView;

public class MTGBannerView extends FrameLayout {
    final Controller controller = new Controller();

    public MTGBannerView(Context context) {
        super(context);
        TextView tv = new TextView(context);
        tv.setText("横幅广告");
        addView(tv);
    }

    public static Controller a(MTGBannerView view) {
        return view.controller;
    }

    public static class Controller {
        public int refreshes;

        public void refresh(boolean auto) {
            refreshes++;
        }
    }
}
